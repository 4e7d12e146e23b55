package app.logout

import app.data.OptionsRepository
import app.session.SessionHelper
import com.zalvanix.session.UserRepository
import ui.base.BaseViewModel
import vf.x_2

/**
 * The dependencies are public so that logoutContinuation can reach them from outside the class.
 */
class LogoutViewModel(
    val sessionHelper: SessionHelper,
    val userRepository: UserRepository,
    val optionsRepository: OptionsRepository,
    val logoutDispatcher: x_2,
) : BaseViewModel()
