/*
 * Loads notifications one page at a time and, once a page arrives, treats all of them as read.
 * getNotificationsList runs under launchLoading on the injected dispatcher and appends the
 * received page to the stored list. It then posts allReadEvent, sets the shared count in
 * NotificationsCountRegistry to zero and asks the data source to mark everything read.
 */
package com.zalvanix.screens.notifications

import com.zalvanix.session.UserRepository
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import com.zalvanix.utils.lifecycle.launchLoading
import kotlinx.coroutines.CoroutineDispatcher
import navigation.SnackBarMessenger
import errors.errorMessage as errorText
import app.registry.NotificationsCountRegistry
import ui.base.LiveDataViewModel

class NotificationsViewModel(
    private val notificationsCountRegistry: NotificationsCountRegistry,
    val userRepository: UserRepository,
    private val notificationsDataSource: NotificationsDataSource,
    private val notificationsDispatcher: CoroutineDispatcher,
) : LiveDataViewModel<NotificationsScreenData>(
    NotificationsScreenData()
) {

    val allReadEvent = SingleLiveEvent<Boolean>()

    fun getNotificationsList() = launchLoading(notificationsDispatcher) {
        // Inside run, page and copy belong to the pagination captured at the start, so later reads
        // of page still see the original number even after liveValue changes.
        liveValue.pagination.run {
            // Until its reply arrives the page counts as not loaded, so a page that fails is asked
            // for again by the next scroll; a success stores it below.
            liveValue = liveValue.withPagination(copy(page = page - 1))
            val response = notificationsDataSource.api.getNotifications(page - 1, perPage, null, null).await()
            if (response.isSuccessful) {
                // With no body the function stops here: the lowered page stays stored, the list is
                // unchanged and nothing is marked read.
                val notificationsResponse = response.body() ?: return@launchLoading
                val notificationsList = notificationsResponse.items
                val newNotificationsList = (liveValue.notifications.orEmpty()) + notificationsList
                // this.page writes the original number back. For example, page 3 is stored as 2
                // during the call, index 2 is requested, then 3 is stored again with lastPage
                // taken from totalPages.
                liveValue = liveValue.withNotifications(newNotificationsList).withPagination(
                    copy(
                        page = this.page,
                        lastPage = notificationsResponse.totalPages
                    )
                )
                allReadEvent.postValue(true)
                logger.e("Set all notification as read")
                notificationsCountRegistry.setCount(0)
                notificationsDataSource.markAllAsRead()
            } else if (response.raw().code != 401) {
                response.errorText()?.let { errorText ->
                    retryPolicy.showError((SnackBarMessenger.SimpleLabelProvider(errorText)))
                }
            }
        }
    }
}
