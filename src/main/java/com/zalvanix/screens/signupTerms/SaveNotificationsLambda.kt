/*
 * Syncs the user's notification choice with the server: saves it when the current state has
 * notifications selected, otherwise deletes it.
 */
package com.zalvanix.screens.signupTerms

import com.zalvanix.session.getCurrentUser
import app.util.AppUtils.Companion.launchInViewModelWithContext

fun SignUpTermsViewModel.saveNotifications() {
    launchInViewModelWithContext {
        // With no current user the block ends here and no request is sent.
        val userId = getCurrentUser(userRepository)?.userId ?: return@launchInViewModelWithContext
        if (currentState().notificationsSelected) {
            signUpTermsDataSource.api.saveNotificationsAsync(userId).await()
        } else {
            signUpTermsDataSource.api.deleteNotificationsAsync(userId).await()
        }
    }
}
