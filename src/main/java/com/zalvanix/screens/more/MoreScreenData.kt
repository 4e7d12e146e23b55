/*
 * Immutable state of the More screen: news and about-us lists, notification count, whether to show
 * how-it-works, and the user's first name. The defaults describe an empty screen that is not
 * loading. withIsLoading copies the state and changes only the loading flag.
 */
package com.zalvanix.screens.more

import com.zalvanix.utils.AboutUsResponseItem
import com.zalvanix.utils.RelevoNewsResponseItem
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class MoreScreenData(
    override val isLoading: Boolean = false,
    val relevoNewsList: List<RelevoNewsResponseItem> = listOf(),
    val notificationCount: Int = 0,
    val aboutUsList: List<AboutUsResponseItem> = listOf(),
    val showHowItWorks: Boolean = true,
    val userFirstName: String = ""
) : LoadingIndicator<MoreScreenData>
{
    override fun withIsLoading(isLoading: Boolean): MoreScreenData
    {
        return copy(isLoading = isLoading)
    }
}
