package com.zalvanix.screens.notifications

class NotificationsDataSource(
    val api: NotificationsApi
) {
    /**
     * Suspends until the read-status POST completes.
     */
    suspend fun markAllAsRead() = api.setNotificationsReadStatus().await()
}
