package fcm

import ui.base.BaseViewModel
import com.zalvanix.session.UserRepository
import vf.x_2

/**
 * Holds the repository and api that updateToken uses to register tokens.
 */
internal class MessagingViewModel(
    val userRepository: UserRepository,
    val api: VersionApi,
    val messagingDispatcher: x_2
) : BaseViewModel()
