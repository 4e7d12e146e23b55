package com.zalvanix.screens.profile

import com.zalvanix.session.getCurrentUser

/**
 * Fetches the current user's data and logs whether it succeeded.
 */
suspend fun ProfileViewModel.refreshUserData() {
    // With no current user, nothing is called or logged. The result is only logged and a failure
    // is never rethrown.
    userRepository.getCurrentUser()?.let { user ->
        optionsRepository.resetSession(user.userId)
            .onSuccess {
                logger.info("Successfully fetched user data")
            }
            .onFailure {
                logger.error("Fetching user data failed", it)
            }
    }
}
