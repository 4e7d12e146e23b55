package app.logout

import app.data.OptionsRepository
import session.SessionHelper
import com.zalvanix.session.UserRepository
import ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dependencies are public so that logoutContinuation can reach them from outside the class.
 */
class LogoutViewModel(
    val sessionHelper: SessionHelper,
    val userRepository: UserRepository,
    val optionsRepository: OptionsRepository,
    val logoutDispatcher: CoroutineDispatcher,
) : BaseViewModel()
