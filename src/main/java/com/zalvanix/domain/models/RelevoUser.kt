/*
 * User record, not marked serializable, with both a numeric id and a string relevoUserId;
 * notification config, code and title may be null.
 */
package com.zalvanix.domain.models

import com.zalvanix.utils.NotificationConfig

data class RelevoUser(
    val id: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val notificationConfig: NotificationConfig?,
    val relevoCode: String?,
    val title: String?,
    val relevoUserId: String,
    val termsAccepted: Boolean
)
