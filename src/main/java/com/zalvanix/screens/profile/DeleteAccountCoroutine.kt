/*
 * Deletes the stored user's account through the API and handles three outcomes. A successful
 * response shows a toast and clears both the subscriptions and the session. An unsuccessful
 * response is shown as an API error, and a failed call is logged and shown as an error.
 */
package com.zalvanix.screens.profile

import com.zalvanix.R
import com.zalvanix.session.getCurrentUser
import kotlinx.coroutines.CoroutineScope
import errors.handleErrorResponse as showApiError
import errors.handleError as showError
import messages.showMessage as showSuccessToast

suspend fun ProfileViewModel.deleteAccount() {
    // Nothing is requested when no user is stored.
    userRepository.getCurrentUser()?.let { currentUser ->
        optionsRepository.deleteAccount(
            userId = currentUser.userId
        )
            .onSuccess {
                // A response that was delivered can still report failure, so it is checked before
                // anything is cleared.
                if(it.isSuccessful()) {
                    logger.debug("User have decided to delete account :(")
                    showSuccessToast(retryPolicy, R.string.account_deleted_successfully)
                    subscriptions.clear()
                    sessionHelper.clear()
                } else {
                    showApiError(it, retryPolicy)
                }
            }
            .onFailure {
                logger.warn("Something went wrong when trying to delete account")
                showError(retryPolicy, it)
            }
    }
}

/** [deleteAccount] as a block that view-model launches can run. */
class DeleteAccountCoroutine(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteAccount()
}
