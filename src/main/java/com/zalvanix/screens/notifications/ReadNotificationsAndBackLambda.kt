/*
 * Marks all notifications read on the server, sets the stored count to zero, then navigates back.
 * If the request throws, the count and navigation steps are skipped.
 */
package com.zalvanix.screens.notifications

suspend fun NotificationDialogViewModel.readNotificationsAndBack() {
    notificationsDataSource.markAllAsRead()
    notificationsCountRegistry.setCount(0)
    navigateBack()
}
