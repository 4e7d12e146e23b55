/*
 * Runs when continue is pressed: it hands the notification and newsletter saves to
 * launchInViewModelWithContext, then accepts the terms for the current user. Success moves on to
 * the dashboard, a failed reply is reported through retryPolicy, and with no current user it ends
 * without navigating.
 */
package com.zalvanix.screens.outsideTerms

import com.zalvanix.session.getCurrentUser
import kotlin.coroutines.EmptyCoroutineContext
import errors.handleErrorResponse as showErrorIn
import app.util.AppUtils.Companion.launchInViewModelWithContext

suspend fun OutsideTermsViewModel.saveTermsAndProceedToDashboard() {
    launchInViewModelWithContext(EmptyCoroutineContext) { saveNotifications() }
    launchInViewModelWithContext(EmptyCoroutineContext) { saveNewsletter() }

    val user = getCurrentUser(userRepository) ?: return
    user.userId.let {
        val response = signUpTermsDataSource.api.acceptTerms(it).await()
        if (response.isSuccessful) {
            proceedToDashboard()
        } else {
            response.showErrorIn(retryPolicy)
        }
    }
}
