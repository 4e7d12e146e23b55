/*
 * Holds the notification dialog's state, starting from a default NotificationDialogData. It also
 * carries the count registry and data source that the read-status extension functions use.
 */
package com.zalvanix.screens.notifications

import ui.base.LiveDataViewModel
import app.registry.NotificationsCountRegistry

class NotificationDialogViewModel(
    val notificationsCountRegistry: NotificationsCountRegistry,
    val notificationsDataSource: NotificationsDataSource
) : LiveDataViewModel<NotificationDialogData>(NotificationDialogData())
