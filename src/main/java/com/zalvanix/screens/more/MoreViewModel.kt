/*
 * Backs the More screen by keeping a MoreScreenData state that is replaced through copies of
 * liveValue. It fills that state with about-us items, news items and an unread notification count
 * from the more API, and fetches payment details. refresh runs the three loads one after another
 * in one coroutine, then starts the payment fetch in a further launch. Each load posts true to
 * loadingState once its response is handled. The init block wires observers for profile navigation
 * and for the current user's first name and terms status.
 */
package com.zalvanix.screens.more

import androidx.appcompat.widget.d_2
import api.UserApi
import ui.base.LiveDataViewModel
import com.zalvanix.R
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrentUser
import com.zalvanix.session.getLocale
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import dispatch.ListViewDispatcher
import errors.errorMessage
import errors.handleErrorResponse as handleError
import messages.SnackBarMessage
import app.registry.MainNavigatorRegistry
import app.registry.NavigationRegistry
import app.registry.NotificationsCountRegistry
import app.registry.OpenMyQrCodeDialogRegistry
import app.registry.PaymentsHolderRegistry
import payments.PaymentsDataSource
import app.util.AppUtils.Companion.launchInViewModel

class MoreViewModel(
    val notificationsCountRegistry: NotificationsCountRegistry,
    val moreDataSource: MoreRepository,
    val userRepository: UserRepository,
    val mainNavigatorRegistry: MainNavigatorRegistry,
    val optionsRepository: UserApi,
    val paymentsDataSource: PaymentsDataSource,
    val paymentsHolderRegistry: PaymentsHolderRegistry,
    val openMyQrCodeDialogRegistry: OpenMyQrCodeDialogRegistry,
    val moreDispatcher: ListViewDispatcher,
    navigationRegistry: NavigationRegistry
) : LiveDataViewModel<MoreScreenData>(MoreScreenData()) {
    /** The base navigator under the name the more-screen actions use. */
    val navigationEvents get() = navigator
    /**
     * Observers are registered once, at construction; with no current user the user stream is
     * never observed, so userFirstName keeps its default.
     */
    init {
        navigationRegistry.showProfile.observeWeak {
            if (it) {
                d_2.d(R.id.showProfileScreen, navigator)
            }
        }
        userRepository.getCurrentUser()?.let {
            optionsRepository.observeUser(it.userId).observeWeak { user ->
                setLiveValue(liveValue.copy(userFirstName = user?.firstName ?: ""))
                // Only an explicit false triggers the terms redirect; a null user gives null,
                // which is not equal to false, so nothing happens.
                if (user?.termsAccepted == false) {
                    mainNavigatorRegistry.navigationEvent.value = ActionDirections(R.id.showOutsideTermsGlobal)
                }
            }
        }
    }

    val loadingState: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * The loads are sequential, so a slow about-us response delays news and the count, and the
     * payment fetch starts only after all three return.
     */
    fun refresh() {
        launchInViewModel {
            loadAboutUs()
            loadRelevoNews()
            loadNotificationsCount()
            launchInViewModel {
                fetchPaymentDetails()
            }
        }
    }

    private suspend fun loadAboutUs() {
        moreDataSource.api.getAboutUs().await().apply {
            when {
                isSuccessful -> {
                    // A missing body becomes an empty list, so the screen state never holds a null
                    // list.
                    setLiveValue(liveValue.copy(aboutUsList = body() ?: emptyList()))
                }

                else -> handleError(messenger)
            }
        }
        // The posted value is always true, so each refresh emits it three times; observers get a
        // signal, not a distinct state.
        loadingState.postValue(true)
    }

    private suspend fun loadRelevoNews() {
        moreDataSource.api.getRelevoNews().await().apply {
            when {
                isSuccessful -> {
                    setLiveValue(liveValue.copy(relevoNewsList = body() ?: emptyList()))
                }

                else -> handleError(messenger)
            }
        }
        loadingState.postValue(true)
    }

    fun getNotifications() {
        launchInViewModel {
            loadNotificationsCount()
        }
    }

    private suspend fun loadNotificationsCount() {
        moreDataSource.api.getNotificationCount().await().apply {
            when {
                isSuccessful -> {
                    (body()?.unreadCount ?: 0).let {
                        notificationsCountRegistry.update(it)
                        setLiveValue(liveValue.copy(notificationCount = it))
                    }
                }

                // 401 responses are dropped silently; other failures show a snackbar only when
                // errorMessage yields text.
                raw().code != 401 -> errorMessage()?.let {
                    messenger.show(SnackBarMessage.Error(it))
                }
            }
        }
        loadingState.postValue(true)
    }

    /**
     * Does nothing when there is no current user or the response fails, and posts nothing on an
     * empty body.
     */
    suspend fun fetchPaymentDetails() {
        userRepository.getCurrentUser()?.let { user ->
            paymentsDataSource.getPaymentDetails(user.userId).apply {
                if (isSuccessful) {
                    body()?.let {
                        // The token is saved before the details are posted, so observers of
                        // paymentDetails can already read it.
                        userRepository.save("CLIENT_TOKEN", it.clientToken)
                        logger.e("Has user any payment method = ${it.hasAnyPaymentMethod}")
                        paymentsHolderRegistry.paymentDetails.postValue(it)
                    }
                }
            }
        }
    }

    val locale: String?
        get() = userRepository.getLocale()

    /**
     * Both web-page methods navigate to the same web-view destination with the given title and
     * url.
     */
    fun openWebPageUnchecked(title: String, url: String) {
        navigator.navigate(MoreFragmentDirections.showWebViewScreen(title, url))
    }

    fun openNewsWebPage(title: String, url: String) {
        navigator.navigate(MoreFragmentDirections.showWebViewScreen(title, url))
    }

    /** Shows or hides the How it works list. */
    fun updateIsShowHiw() = setLiveValue(liveValue.copy(showHowItWorks = !liveValue.showHowItWorks))
}
