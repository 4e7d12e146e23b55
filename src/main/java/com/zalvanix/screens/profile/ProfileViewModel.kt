/*
 * Keeps the profile screen's state as one live ProfileScreenData value. That value follows two
 * observed sources: payment details from the registry and the current user's record from the API.
 * Edits such as notification settings are written into the value first and then saved in a
 * launched coroutine. Account deletion and the version check are extension functions that use this
 * class's repositories and retry policy.
 */
package com.zalvanix.screens.profile

import api.UserApi
import ui.base.LiveDataViewModel
import com.zalvanix.R
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrentUser
import com.zalvanix.session.isAuthenticated
import com.zalvanix.utils.NotificationConfig
import com.zalvanix.utils.SelectableTitle
import com.zalvanix.utils.lifecycle.launchLoadingSingular
import app.util.AppUtils.Companion.launchInViewModelWithContext
import kotlinx.coroutines.CoroutineDispatcher
import messages.showMessage as showToast
import app.registry.MainNavigatorRegistry
import app.registry.PaymentsHolderRegistry
import session.SessionHelper
import kotlin.coroutines.EmptyCoroutineContext

class ProfileViewModel(
    val userRepository: UserRepository,
    val sessionHelper: SessionHelper,
    val optionsRepository: UserApi,
    val navigatorRegistry: MainNavigatorRegistry,
    val profileDispatcher: CoroutineDispatcher,
    paymentsHolderRegistry: PaymentsHolderRegistry,
    ) : LiveDataViewModel<ProfileScreenData>(ProfileScreenData()) {

    /** The user store under the name the location-permission callback uses. */
    @JvmField val preferences: UserRepository = userRepository

    /**
     * Both observers are set up only once, when the view model is built.
     */
    init{
        observeWeak(paymentsHolderRegistry.paymentDetails) { paymentsDetailsResponse ->
            setLiveValue(getLiveValue().copy(paymentsDetailsResponse = paymentsDetailsResponse))
        }
        // The user stream is observed only if a user is already stored at construction. Signing in
        // later does not start it in this view model.
        userRepository.getCurrentUser()?.let { currentUser ->
            observeWeak(optionsRepository.observeUser(currentUser.userId)) { user ->
                user?.let {
                    // selectTitle writes its result to the live value first, so the getLiveValue
                    // call on the next line keeps that selection.
                    it.title?.let { titleCode -> selectTitle(titleCode) }
                    setLiveValue(
                        getLiveValue().withFirstName(it.firstName)
                            .withEmail(it.email)
                            .withLastName(it.lastName)
                            .withTitle(it.relevoCode)
                            .copy(relevoUserId = it.relevoUserId)
                            .withNotificationConfig(it.notificationConfig)
                    )
                    // Any non-null user emission marks the session as logged in.
                    sessionHelper.isLoggedIn.value = true
                }
            }
        }
    }

    override fun clearSubscriptions() {
        // While isEditing is true, subscriptions are kept and the user is asked to save first.
        if(getLiveValue().isEditing) {
            showToast(retryPolicy, R.string.first_save_before_leave)
        } else {
            subscriptions.clear()
        }
    }

    fun isUserAuthenticated(): Boolean = userRepository.isAuthenticated

    /**
     * Nothing is sent if no user is stored or the config is still null. A failed save is only
     * logged, not shown.
     */
    fun saveNotificationConfig() = launchInViewModelWithContext(EmptyCoroutineContext) {
        userRepository.getCurrentUser()?.let {
            getLiveValue().notificationConfig?.let { notificationConfig ->
                optionsRepository.saveNotificationConfig(notificationConfig, it.userId)
                    .onSuccess { logger.info("Successfully saved notification config") }
                    .onFailure { logger.error("Saving notification config failed", it) }
            }
        }
    }

    /** Shows [config] and saves it for the current user. */
    fun updateNotifications(config: NotificationConfig) {
        // The new config shows before the save completes, and a failed save does not roll it back.
        setLiveValue(getLiveValue().withNotificationConfig(config))
        saveNotificationConfig()
    }

    /** Deletes the current user's account; a second tap while it runs is dropped. */
    fun deleteUsersAccount() = launchLoadingSingular(block = DeleteAccountCoroutine(this))

    /**
     * Marks only the entries whose enTitle equals the code; an unknown code deselects every entry
     * and leaves title null.
     */
    fun selectTitle(enTitle: String) {
        val titleList: List<SelectableTitle> = getLiveValue().titleList.map {
            it.copy(isSelected = enTitle == it.enTitle)
        }
        val screenData = getLiveValue()
        // The search uses the list before it is remapped, so title becomes a copy of the matched
        // entry with isSelected forced to true.
        val selectedTitle = getLiveValue().titleList.find {
            it.enTitle == enTitle
        }
        setLiveValue(screenData.copy(title = selectedTitle?.copy(isSelected = true)).copy(titleList = titleList))
    }
}
