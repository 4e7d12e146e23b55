/*
 * Immutable user record with identity and name fields, terms acceptance, and a notification
 * setting that stays null unless supplied.
 */
package com.zalvanix.database.entities

import com.zalvanix.utils.NotificationConfig

data class UserEntity(
    val id: Int,
    val email: String,
    val relevoCode: String?,
    val title: String?,
    val firstName: String,
    val lastName: String,
    val relevoUserId: String,
    val termsAccepted: Boolean,
    val notificationConfig: NotificationConfig? = null
)
