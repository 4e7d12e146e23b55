package com.zalvanix.screens.signupPayment

import errors.handleErrorResponse
import com.zalvanix.screens.selectPayment.SaveBraintreeNonceData
import com.zalvanix.screens.splash.KamasysData
import com.zalvanix.session.getBoolean
import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.SaveUserProfileRequest

/**
 * Save the payment information (the braintree nonce) into the API
 * This method first saves the nonce into the payment api, then the name into the profile api
 */
suspend fun SignUpPaymentsViewModel.savePaymentNonce(nonce: String, isGlobal: Boolean,  kamasysData: KamasysData?)
{
    // Once this preference flag is set, the whole save is skipped, including the profile update
    // and the payments refresh.
    if (paymentsHolderRegistry.preferences.getBoolean("IS_PAYMENT_NONCE_SENT"))
        return

    val current = userRepository.getCurrentUser() ?: return
    val id = current.userId

    // A missing first or last name aborts before any request, so the nonce is never sent without a
    // name to store.
    val firstName = liveValue.firstName?.trim()?.toString() ?: return
    val lastName = liveValue.lastName?.trim()?.toString() ?: return

    val response = paymentsDataSource.paymentsApi.saveBraintreeNonce(
        id,
        SaveBraintreeNonceData(nonce)
    ).await()

    // A failed nonce save is shown and ends here without updating the profile.
    if (!response.isSuccessful) {
        response.handleErrorResponse(retryPolicy, sessionHelper)
        return
    }

    // Now that it has been saved in the payments API we can save in the profile API
    val result = optionsRepository.updateProfile(
        SaveUserProfileRequest(firstName = firstName, lastName = lastName),
        id
    )

    // By this point the nonce is already saved, so a profile failure leaves payments unrefreshed.
    if (result.isFailure) {
        return
    }

    updateAndNavigate(isGlobal, kamasysData)
}
