/*
 * Syncs the newsletter choice for the current user: selected calls the save endpoint, unselected
 * calls the delete endpoint, and with no current user nothing is sent.
 */
package com.zalvanix.screens.outsideTerms

import com.zalvanix.session.getCurrentUser

suspend fun OutsideTermsViewModel.saveNewsletter() {
    val user = getCurrentUser(userRepository) ?: return
    user.userId.let { userId ->
        if (liveValue.newsletterSelected) {
            signUpTermsDataSource.api.saveNewsletterAsync(userId).await()
        } else {
            signUpTermsDataSource.api.deleteNewsletterAsync(userId).await()
        }
    }

}
