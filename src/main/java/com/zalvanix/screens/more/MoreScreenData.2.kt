package com.zalvanix.screens.more

import com.zalvanix.utils.AboutUsResponseItem
import com.zalvanix.utils.RelevoNewsResponseItem

/**
 * Null lists mean not yet loaded; a response without a body is stored as an empty list.
 */
data class MoreScreenData(
    val isLoading: Boolean = false,
    val relevoNewsList: List<RelevoNewsResponseItem>? = null,
    val notificationCount: Int = 0,
    val aboutUsList: List<AboutUsResponseItem>? = null,
    val showHowItWorks: Boolean = false,
    val userFirstName: String? = null
)
