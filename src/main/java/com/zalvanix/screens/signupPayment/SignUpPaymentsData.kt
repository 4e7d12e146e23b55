package com.zalvanix.screens.signupPayment

import com.zalvanix.utils.CreditCardDetails
import com.zalvanix.utils.PayPalDetails
import com.zalvanix.utils.SepaDetails
import com.zalvanix.utils.lifecycle.LoadingIndicator

/**
 * State of the sign-up payment step and its SEPA form. Errors are string resource ids; null shows
 * no error.
 */
data class SignUpPaymentsData(
    val firstName: String? = null,
    val firstNameError: Int? = null,
    val lastName: String? = null,
    val lastNameError: Int? = null,
    val iban: String? = null,
    val ibanErrorRes: Int? = null,
    val isSepaSaved: Boolean = false,
    val sepaDetails: SepaDetails? = null,
    val payPalDetails: PayPalDetails? = null,
    val creditCardDetails: CreditCardDetails? = null,
    override val isLoading: Boolean = false,
) : LoadingIndicator<SignUpPaymentsData> {
    val isSepaSelected: Boolean get() = sepaDetails != null
    val isPayPalSelected: Boolean get() = payPalDetails != null
    val isCreditCardSelected: Boolean get() = creditCardDetails != null

    /** The payment buttons take taps only once both names are filled in without errors. */
    val buttonsEnabled: Boolean
        get() = !firstName.isNullOrBlank() && !lastName.isNullOrBlank() && firstNameError == null && lastNameError == null

    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
