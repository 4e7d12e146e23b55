package app.logout

import app.data.OptionsRepository
import session.SessionHelper
import com.zalvanix.session.UserRepository
import ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.util.AppUtils.Companion.launchInViewModelWithContext

/**
 * The dependencies are public so that logoutContinuation can reach them from outside the class.
 */
class LogoutViewModel(
    val sessionHelper: SessionHelper,
    val userRepository: UserRepository,
    val optionsRepository: OptionsRepository,
    val logoutDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /** Logs the device out on the server; on success [callback] runs and the session is cleared. */
    fun performLogout(callback: () -> Unit) =
        launchInViewModelWithContext(logoutDispatcher) { logoutContinuation(this@LogoutViewModel, callback) }
}
