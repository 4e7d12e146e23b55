/*
 * Wraps one required NotificationConfig as a single-field request object.
 */
package com.zalvanix.data.network

import com.zalvanix.utils.NotificationConfig

data class SaveNotificationConfigRequest(
    val notificationConfig: NotificationConfig
)
