/*
 * Saves the SEPA details from the view model state to the payments API, then the trimmed name to
 * the profile API, and only after both succeed refreshes payments and navigates on. An already
 * saved SEPA payment, or a missing user, name or IBAN, returns before the payments call.
 */
package com.zalvanix.screens.signupPayment

import com.zalvanix.screens.selectPayment.SaveSepaData
import com.zalvanix.screens.splash.KamasysData
import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.SaveUserProfileRequest
import errors.handleErrorResponse as handleApiError

/**
 * Save the sepa payment to the payments api and finish the signup process
 */
suspend fun SignUpPaymentsViewModel.saveSepaPayment(isGlobal: Boolean,  kamasysData: KamasysData?)
{
    if (liveValue.isSepaSaved) {
        return
    }

    val current = userRepository.getCurrentUser() ?: return
    val id = current.userId
    val firstName = liveValue.firstName?.trim()?.toString() ?: return
    val lastName = liveValue.lastName?.trim()?.toString() ?: return
    val iban = liveValue.iban ?: return

    val response = paymentsDataSource.paymentsApi.saveSepaPayment(
        id,
        SaveSepaData(
            firstName,
            lastName,
            iban,
        )
    ).await()

    // A failed payments call goes to the error handler and stops here, so the profile is never
    // updated for an unsaved IBAN.
    if (!response.isSuccessful) {
        handleApiError(response, retryPolicy, sessionHelper)
        return
    }

    logger.e("${"Saved SepaPayment successfully"}")

    // The name is saved in the profile api as well
    val result = optionsRepository.updateProfile(
        SaveUserProfileRequest(firstName = firstName, lastName = lastName),
        id
    )

    if (result.isFailure) {
        return
    }

    refreshPayments()
    navigateAfterPayments(isGlobal, kamasysData)
}
