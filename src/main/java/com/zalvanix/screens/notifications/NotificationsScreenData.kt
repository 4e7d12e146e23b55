/*
 * Immutable state for the notifications screen: the loaded list (null until set), a connectivity
 * flag, the pagination position and a loading flag. Each with-function returns a changed copy,
 * which the view model stores through updateState.
 */
package com.zalvanix.screens.notifications

import app.gardevo.PaginationModel
import com.zalvanix.utils.Notification
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class NotificationsScreenData(
    val notifications: List<Notification>? = null,
    val isInternet: Boolean = true,
    val pagination: PaginationModel = PaginationModel(),
    override val isLoading: Boolean = false,
) : LoadingIndicator<NotificationsScreenData> {
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withNotifications(notifications: List<Notification>?) = copy(notifications = notifications)

    fun withPagination(pagination: PaginationModel) = copy(pagination = pagination)
}
