/*
 * Sends the newsletter choice to the server for the current user, posting when selected and
 * deleting otherwise; returns early without a user.
 */
package com.zalvanix.screens.signupTerms

import com.zalvanix.session.getCurrentUser

suspend fun SignUpTermsViewModel.saveNewsletter() {
    val user = getCurrentUser(userRepository) ?: return
    val userId = user.userId
    if (liveValue.newsletterSelected) {
        signUpTermsDataSource.api.saveNewsletterAsync(userId).await()
    }
    else {
        signUpTermsDataSource.api.deleteNewsletterAsync(userId).await()
    }
}
