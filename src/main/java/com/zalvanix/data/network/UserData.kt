/*
 * User profile record in which only the numeric id is required. The userId string defaults to
 * empty, and isTermsAccepted is a nullable Boolean, so null stays distinct from false.
 */
package com.zalvanix.data.network

import com.zalvanix.utils.NotificationConfig

data class UserData(
    val email: String? = null,
    val relevoCode: String? = null,
    val title: String? = null,
    val firstName: String? = null,
    val id: Int,
    val lastName: String? = null,
    val userId: String = "",
    val notificationConfig: NotificationConfig? = null,
    val isTermsAccepted: Boolean? = null
)
