package main

import app.registry.LevelUpRegistry
import app.registry.MainNavigatorRegistry
import app.registry.NotificationsCountRegistry
import app.registry.PaymentsHolderRegistry
import app.registry.PickApiUrlRegistry
import app.util.AppUtils.Companion.launchInViewModelWithContext
import com.zalvanix.data.network.AuthApi
import com.zalvanix.session.UserRepository
import com.zalvanix.utils.KamasysDataRequest
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import ui.base.BaseViewModel

/**
 * View model of MainActivity: the partner ("Kamasys") log-in, the retry message, and the
 * session-bound registries MainActivity resets on logout.
 */
class MainViewModel(
    val mainNavigatorRegistry: MainNavigatorRegistry,
    val pickApiUrlRegistry: PickApiUrlRegistry,
    val userSession: UserRepository,
    private val authApi: AuthApi,
    val braintreeRegistry: PaymentsHolderRegistry,
    val counterRegistry: NotificationsCountRegistry,
    val badgeRegistry: LevelUpRegistry,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /** PickApiUrlActivity's names for the URL registry and the session store. */
    val apiUrlHolder: PickApiUrlRegistry get() = pickApiUrlRegistry
    val sessionStore: UserRepository get() = userSession

    /** Set once the start destination is chosen; the splash stays until then. */
    var isRedirected = false

    val kamasysLogInResult = SingleLiveEvent<Boolean>()

    /** The string resource of an error MainActivity shows in a dialog, asking to try again. */
    val retryMessage = SingleLiveEvent<Int>()

    fun startup() {
        isRedirected = false
    }

    fun showRetryDialog(messageRes: Int) {
        retryMessage.postValue(messageRes)
    }

    fun kamasysLogIn(customer: String, token: String) {
        launchInViewModelWithContext(mainDispatcher) {
            val success = runCatching {
                authApi.kamasysLogInAsync(KamasysDataRequest(customer, token)).await().isSuccessful
            }.getOrDefault(false)
            kamasysLogInResult.postValue(success)
        }
    }

    fun logoutFromSession() {
        userSession.userLoggedOut()
    }
}
