/*
 * Finishes sign-up by syncing notification and newsletter choices, then accepting the terms for
 * the current user; on success it marks the survey shown and navigates to the profile-created
 * screen.
 */
package com.zalvanix.screens.signupTerms

import com.zalvanix.screens.splash.KamasysData
import com.zalvanix.session.getCurrentUser
import app.util.AppUtils.Companion.launchInViewModelWithContext
import errors.handleErrorResponse

fun SignUpTermsViewModel.saveTermsAndProceed(kamasysData: KamasysData?, redirectToMyMedication: Boolean) {
    launchInViewModelWithContext {
        saveNotifications()
        saveNewsletter()
        // Without a current user, the terms are not accepted and no navigation happens.
        val userId = getCurrentUser(userRepository)?.userId ?: return@launchInViewModelWithContext
        signUpTermsDataSource.api.acceptTerms(userId).await().let {
            if (it.isSuccessful) {
                optionsRepository.markSurveyShown(userId)
                navigator.navigate(ShowProfileCreatedSuccessfullyScreen(kamasysData, redirectToMyMedication))
            } else {
                // A failed response goes to handleErrorResponse with retryPolicy and the screen
                // stays put.
                handleErrorResponse(it, retryPolicy)
            }
        }
    }
}
