/*
 * Sends a logout request for the current user. On success it runs the callback, then clears
 * subscriptions and the session; on failure it passes the error to handleError.
 */
package app.logout

import com.zalvanix.session.getCurrentUser
import errors.handleError
import com.zalvanix.utils.LogoutRequestModel

suspend fun logoutContinuation(viewModel: LogoutViewModel, callback: () -> Unit) {
    // With no current user, the safe call gives null and toString() sends the text "null" as the
    // id.
    val userInfo = LogoutRequestModel(viewModel.userRepository.getCurrentUser()?.userId.toString())
    val result = viewModel.optionsRepository.logoutDevice(userInfo)
    result.onSuccess {
        callback()
        viewModel.subscriptions.clear()
        viewModel.sessionHelper.clearSession()
    }
    // Runs only when the request failed, and uses the view model's retry policy.
    result.exceptionOrNull()?.let { handleError(viewModel.retryPolicy, it) }
}
