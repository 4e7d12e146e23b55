/*
 * A user profile as the server returns it. Only id is required and the rest are nullable.
 * notificationConfig has no default, so it must be passed explicitly, even as null.
 */
package com.zalvanix.data.network

import com.zalvanix.utils.NotificationConfig

data class GetProfileResponse(
    val email: String? = null,
    val firstName: String? = null,
    val id: String,
    val lastName: String? = null,
    val notificationConfig: NotificationConfig?,
    val relevoCode: String? = null,
    val title: String? = null,
    val userId: String? = null,
    val isTermsAccepted: Boolean? = null
)
