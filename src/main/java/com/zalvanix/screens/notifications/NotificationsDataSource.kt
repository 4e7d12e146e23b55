package com.zalvanix.screens.notifications

class NotificationsDataSource(
    val api: NotificationsApi
) {
    /** The same client as [api], under the name the dashboard reads. */
    val service: NotificationsApi get() = api

    /**
     * Suspends until the read-status POST completes.
     */
    suspend fun markAllAsRead() = api.setNotificationsReadStatus().await()
}
