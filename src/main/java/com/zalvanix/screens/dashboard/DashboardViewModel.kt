/*
 * Holds the dashboard screen state and starts its side effects. The selected tab is the only field
 * it changes in DashboardScreenData, and it does so only through setSelectedTab, which copies the
 * current value. On creation it calls completePayment for the current user and only logs the
 * outcome. Later calls check the required app version, the payment status and the newest in-app
 * notification. Several entry points wait a fixed delay inside a launched coroutine before they
 * switch the tab or raise an event on a shared registry.
 */
package com.zalvanix.screens.dashboard

import android.os.Bundle
import api.SyncApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalvanix.R
import com.zalvanix.screens.notifications.NotificationsDataSource
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrency
import com.zalvanix.session.getCurrentUser
import com.zalvanix.session.getLocale
import com.zalvanix.utils.NotificationType
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import com.zalvanix.utils.lifecycle.launchLoading
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import messages.showMessage
import kotlinx.coroutines.delay
import app.util.AppUtils.Companion.launchInViewModelWithContext
import navigation.navigateToDestination
import providers.AppUtils
import app.registry.DashboardCallRegistry
import app.registry.NavigationRegistry
import app.registry.NotificationsCountRegistry
import app.registry.OpenMyQrCodeDialogRegistry
import app.registry.RequestLocationRegistry
import ui.base.LiveDataViewModel
import kotlin.coroutines.EmptyCoroutineContext

class DashboardViewModel(
    private val requestLocationRegistry: RequestLocationRegistry,
    private val notificationsCountRegistry: NotificationsCountRegistry,
    private val dashboardRepository: SyncApi,
    private val userRepository: UserRepository,
    private val appUtils: AppUtils,
    private val dashboardCallRegistry: DashboardCallRegistry,
    private val openMyQrCodeDialogRegistry: OpenMyQrCodeDialogRegistry,
    private val dashboardDispatcher: CoroutineDispatcher,
    private val navigationRegistry: NavigationRegistry,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val notificationsDataSource: NotificationsDataSource,
) : LiveDataViewModel<DashboardScreenData>(DashboardScreenData()) {
    /**
     * Cleared once the complete-profile dialog has been shown, so later getUserPaymentStatus calls
     * in this ViewModel's life skip it.
     */
    private var shouldShowCompleteProfileDialog = true
    /**
     * Posted true by inventorySwitchTab right after the selected tab is set to 1.
     */
    val tabSwitchEvent = SingleLiveEvent<Boolean>()

    init {
        launchLoading {
            // Without a current user nothing is requested, and the result is only logged, never
            // stored.
            val user = getCurrentUser(userRepository) ?: return@launchLoading
            val userId = user.userId
            dashboardRepository.completePayment(userId)
                .onSuccess { logger.info("Fetched meta categories successfully") }
                .onFailure { logger.error(
                    "Error occurred when fetching meta categories",
                    it
                ) }
        }
    }

    fun checkAppVersion(appVersion: String) = launchInViewModelWithContext(EmptyCoroutineContext) {
        // Any currency other than CHF, null included, is sent as EUR, and a missing locale is sent
        // as an empty string.
        val currency = if (getCurrency(userRepository) == "CHF") "CHF" else "EUR"
        val locale = getLocale(userRepository) ?: ""
        dashboardRepository.getForcingAppVersion(appVersion, locale, currency)
            .onSuccess { model ->
                val data = model.data
                if (data != null) {
                    val androidVersion = data.androidVersion
                    logger.debug("Current forcing app version = $androidVersion")
                    // Compares the installed version with the required one, part by part
                    val isUpdateRequired = run {
                        if (androidVersion != null) {
                            try {
                                val pInfo = appUtils.context.packageManager
                                    .getPackageInfo(appUtils.context.packageName, 0)
                                // A part that is not a number, such as "0-beta" in "1.2.0-beta",
                                // makes toInt throw; the catch then falls through to false, so no
                                // update is asked for.
                                val currentVersion = pInfo.versionName.split(".").map { it.toInt() }
                                val requiredVersion = androidVersion.split(".").map { it.toInt() }
                                // Worked cases: required 2.3.0 against installed 2.4 returns false
                                // at index 1 because 3 < 4; required 2.5 against installed 2.4
                                // returns true because 5 > 4; an installed version shorter than
                                // the required one counts its missing parts as 0.
                                requiredVersion.forEachIndexed { index, required ->
                                    val current = currentVersion.getOrNull(index) ?: 0
                                    if (required > current) {
                                        return@run true
                                    }
                                    // Because && binds tighter than ||, equal parts end the check
                                    // only at the last required part, so required 2.4 against
                                    // installed 2.4.1 gives false, while a smaller required part
                                    // ends it at any index.
                                    if (requiredVersion.size - 1 == index && required == current || required < current) {
                                        return@run false
                                    }
                                }
                                return@run true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Reached when the server gives no Android version or parsing threw.
                        false
                    }
                    if (isUpdateRequired) {
                        // R.id.showUpdateDialog goes to d_2.d with subscriptions only when the
                        // installed version is behind.
                        androidx.appcompat.widget.d_2.d(R.id.showUpdateDialog, subscriptions)
                    }
                }
            }
            .onFailure { logger.error("Error when fetching forcing app version", it) }
    }

    fun getUserPaymentStatus(showDialog: Boolean) = launchInViewModelWithContext(EmptyCoroutineContext) {
        val user = getCurrentUser(userRepository) ?: return@launchInViewModelWithContext
        val userId = user.userId
        dashboardRepository.getPaymentStatus(userId)
            .onSuccess { response ->
                userRepository.save("IS_CONFIGURED", response.isConfigured)
                userRepository.save("IS_TRIAL", response.isTrial)
                // The dialog needs all four conditions: the user is not configured, is not on
                // trial, has not seen it in this ViewModel, and the caller passed showDialog.
                if (!response.isConfigured && !response.isTrial && shouldShowCompleteProfileDialog && showDialog) {
                    androidx.appcompat.widget.d_2.d(R.id.showCompleteProfileDialog, subscriptions)
                    shouldShowCompleteProfileDialog = false
                }
            }
    }

    fun getLastNotification() = launchInViewModelWithContext(EmptyCoroutineContext) {
        // Asks the service for IN_APP notifications with the arguments 0, 1 and 0 and awaits the
        // call; a failed response, a null body or an empty list ends the call with no effect.
        val response = notificationsDataSource.service
            .getNotifications(0, 1, 0, NotificationType.IN_APP)
            .await()
        if (response.isSuccessful) {
            val notifications = response.body() ?: return@launchInViewModelWithContext
            val notification = notifications.items.firstOrNull() ?: return@launchInViewModelWithContext
            // Passes 1 to updateCount for the single notification found, then navigates to its
            // dialog.
            notificationsCountRegistry.updateCount(1)
            subscriptions.navigate(DashboardFragmentDirections.showNotificationDialog(notification))
        }
    }

    fun inventorySwitchTab() = launchInViewModelWithContext(EmptyCoroutineContext) {
        // The wait happens inside the launched block, so the caller returns at once and the tab
        // changes about 500 ms later.
        delay(500)
        setSelectedTab(1)
        tabSwitchEvent.postValue(true)
    }

    fun openQrCodeDialog() = launchInViewModelWithContext(EmptyCoroutineContext) {
        delay(500)
        openMyQrCodeDialogRegistry.openQrCodeDialogEvent.value = true
    }

    fun showHnsTab() = launchInViewModelWithContext(EmptyCoroutineContext) {
        delay(500)
        setSelectedTab(2)
    }

    fun showNotificationsScreen() = launchInViewModelWithContext(EmptyCoroutineContext) {
        // Waits 1000 ms, twice as long as the other delayed entry points, before it sets the
        // event.
        delay(1000)
        openMyQrCodeDialogRegistry.showNotificationsEvent.value = true
    }

    fun setNavigationIndex(index: Int) {
        // Changes the tab at once, unlike the delayed entry points.
        setSelectedTab(index)
    }



    fun showProfileWithDelay() = launchInViewModelWithContext(EmptyCoroutineContext) {
        delay(500)
        setSelectedTab(3)
        // The tab is set to 3 before the navigation event is posted, so observers see the new tab
        // first.
        navigationRegistry.navigationEvent.postValue(true)
    }

    fun openScanner(deepLinkUriString: String?) {
        // With a deep link, the URI string is put in a Bundle under "deepLinkUriString" for
        // scan_navigation; without one, R.id.showScanner goes to d_2.d.
        if (deepLinkUriString != null) {
            val bundle = Bundle()
            bundle.putString("deepLinkUriString", deepLinkUriString)
            navigateToDestination(subscriptions, R.id.scan_navigation, bundle)
        } else {
            androidx.appcompat.widget.d_2.d(R.id.showScanner, subscriptions)
        }

    }


    fun setSelectedTab(viewPagerTab: Int) {
        // The copy changes only selectedMenu, so the other fields of the screen data keep their
        // values.
        setLiveValue(
            liveValue.copy(selectedMenu = viewPagerTab)
        )
    }

    /** The unread-notifications count behind the badge. */
    val notificationsComponent: NotificationsCountRegistry
        get() = notificationsCountRegistry

    /** Where the location permission answer goes for the map. */
    val locationComponent: RequestLocationRegistry
        get() = requestLocationRegistry

    /**
     * Built once when the ViewModel is created and given the same userRepository.
     */
    val levelUpComponent = LevelUpComponent(userRepository)

    val pushTokens = PushTokens(userRepository)

    val sessionStorage: UserRepository
        get() = userRepository

    /**
     * Lets callers run a suspend block through the same launcher as the rest of this class, with
     * no extra context elements.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = launchInViewModelWithContext(EmptyCoroutineContext, block)

    /** Fetches the meta categories again, as on creation; without a current user nothing is sent. */
    suspend fun initLists() {
        val user = getCurrentUser(userRepository) ?: return
        // Unlike the call in init, a success is not logged here.
        dashboardRepository.completePayment(user.userId)
            .onFailure { logger.error("Error occurred when fetching meta categories", it) }
    }

    fun openPaymentScreen() = androidx.appcompat.widget.d_2.d(R.id.showSelectPaymentGlobal, subscriptions)

    /**
     * retry calls navigateBack and repeats no request of its own.
     */
    fun retry() = navigateBack()

    fun showErrorRes(resId: Int) = messages.showMessage(resId)
}
