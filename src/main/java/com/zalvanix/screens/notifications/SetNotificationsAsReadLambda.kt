/*
 * Awaits the mark-all-read request without touching the stored count or navigating.
 */
package com.zalvanix.screens.notifications

suspend fun NotificationDialogViewModel.setNotificationsAsRead() {
    notificationsDataSource.markAllAsRead()
}
