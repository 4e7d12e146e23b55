/*
 * Wraps a nullable notification list, so null differs from empty.
 */
package com.zalvanix.utils

data class NotificationListData(
    val notifications: List<Notification>?
)
