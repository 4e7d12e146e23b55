/*
 * Holds the state of the sign-up payments screen: first and last names with their validation
 * errors, plus the SEPA, PayPal and card details mirrored from the shared payment registry. Text
 * watchers feed name edits in. launchDropIn builds a drop-in request using the client token that
 * refreshPayments saves. updateAndNavigate asks the payments API to create payments, then
 * refreshes the details and moves on only when a payment method exists.
 */
package com.zalvanix.screens.signupPayment

import com.braintreepayments.api.DropInRequest
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getString
import com.zalvanix.session.getCurrentUser

import api.UserApi

import payments.PaymentsDataSource

import app.registry.PaymentsHolderRegistry
import session.SessionHelper

import ui.base.LiveDataViewModel

import validation.isValidName

import kotlinx.coroutines.CoroutineDispatcher

class SignUpPaymentsViewModel(
    val userRepository: UserRepository,
    val optionsRepository: UserApi,
    val paymentsDataSource: PaymentsDataSource,
    val paymentsHolderRegistry: PaymentsHolderRegistry,
    val sessionHelper: SessionHelper,
    val paymentsDispatcher: CoroutineDispatcher
) : LiveDataViewModel<SignUpPaymentsData>(SignUpPaymentsData()) {

    val currentCurrency = userRepository.currentCurrency
    /**
     * Exposes the registry's drop-in result event so the screen can observe it through this view
     * model.
     */
    val dropInEvent = paymentsHolderRegistry.dropInResultEvent

    init {
        // Every value posted to the shared paymentDetails, including the one refreshPayments
        // posts, is copied into the state. A null value clears all three details.
        observeWeak(paymentsHolderRegistry.paymentDetails) {
            setLiveValue(
                liveValue.copy(
                    sepaDetails = it?.sepa,
                    payPalDetails = it?.payPalAccount,
                    creditCardDetails = it?.creditCard
                )
            )
        }
    }

    fun setFirstName(firstName: String) {
        // The raw text is kept even when invalid, and the error is set or cleared in the same
        // update, so the field and its message change together.
        setLiveValue(
            liveValue.copy(firstName = firstName)
                .copy(firstNameError = if (!firstName.isValidName()) R.string.invalid_name else null)
        )
    }

    fun setLastName(lastName: String) {
        setLiveValue(
            liveValue.copy(lastName = lastName)
                .copy(lastNameError = if (!lastName.isValidName()) R.string.invalid_name else null)
        )
    }

    /**
     * In the global flow it pops back to the dashboard. Otherwise it goes to the terms screen with
     * the added-payment flag set to true.
     */
    fun navigateAfterPayments(isGlobal: Boolean, kamasysData: KamasysData?) {
        if (isGlobal) {
            navigator.popBackStack(R.id.dashboardFragment)
        } else {
            navigator.navigate(ShowSignUpTermsScreen(true, kamasysData))
        }
    }

    fun launchDropIn(
        showCreditCards: Boolean,
        dropInLauncher: (DropInRequest, String) -> Unit
    ) {
        // This reads the token that refreshPayments saves under the same key.
        var clientToken = userRepository.getString("CLIENT_TOKEN")
        if (clientToken.isEmpty()) {
            // No stored client token yet: fall back to the static tokenization key
            clientToken = "YOUR_BRAINTREE_TOKENIZATION_KEY"
        }
        val bTDropIn = DropInRequest()
        bTDropIn.A = true
        // showCreditCards decides whether B or D is set. The other one keeps its constructed
        // value.
        if (showCreditCards) {
            bTDropIn.B = true
        } else {
            bTDropIn.D = true
        }
        bTDropIn.x = true
        // The caller's launcher decides how the drop-in is shown; this method only assembles the
        // request and the token.
        dropInLauncher(bTDropIn, clientToken)
    }

    suspend fun refreshPayments(): Boolean {
        // No current user, a failed response or an empty body all return false, so
        // updateAndNavigate does not navigate.
        val user = getCurrentUser(userRepository) ?: return false
        val response = paymentsDataSource.getPaymentDetails(user.userId)
        return if (response.isSuccessful) {
            val paymentDetails = response.body() ?: return false
            // The token is saved before the details are posted, so launchDropIn already reads the
            // new token once the posted details arrive.
            userRepository.save("CLIENT_TOKEN", paymentDetails.clientToken)
            paymentsHolderRegistry.paymentDetails.postValue(paymentDetails)
            logger.e("Refreshed Payments successfully")
            // The result says whether the user now has any payment method, not merely that the
            // call succeeded.
            paymentDetails.hasAnyPaymentMethod
        } else {
            false
        }
    }

    suspend fun updatePayments() {
        // With no current user this returns quietly; refreshPayments then also returns false.
        val user = getCurrentUser(userRepository) ?: return
        // An exception thrown here propagates out of updateAndNavigate and skips the refresh.
        paymentsDataSource.paymentsApi.createPayments(user.userId).await()
        logger.e("Updated Payments successfully")
    }

    // Navigates on only once the refreshed payments report a payment method
    suspend fun updateAndNavigate(isGlobal: Boolean, kamasysData: KamasysData?) {
        // Creating payments first means the refresh that follows can see them.
        updatePayments()
        if (refreshPayments()) {
            navigateAfterPayments(isGlobal, kamasysData)
        }
    }
}
