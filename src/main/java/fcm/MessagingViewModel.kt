/*
 * View model carrying a user repository, version API client and coroutine dispatcher as public
 * properties.
 */
package fcm

import ui.base.BaseViewModel
import com.zalvanix.session.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class MessagingViewModel(
    val userRepository: UserRepository,
    val api: VersionApi,
    val messagingDispatcher: CoroutineDispatcher
) : BaseViewModel()
