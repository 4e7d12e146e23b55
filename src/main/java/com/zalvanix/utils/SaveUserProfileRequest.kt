/*
 * Every field defaults to null, so a caller can set only the fields it has.
 */
package com.zalvanix.utils

data class SaveUserProfileRequest(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val notificationConfig: NotificationConfig? = null,
    val relevoCode: String? = null,
    val title: String? = null
)
