package com.zalvanix.screens.selectPayment

import com.zalvanix.utils.CreditCardDetails
import com.zalvanix.utils.PayPalDetails
import com.zalvanix.utils.SepaDetails
import com.zalvanix.utils.lifecycle.LoadingIndicator

/**
 * State of the payment-method screens after sign-up: the saved methods, and the SEPA form with its
 * errors (string resource ids; null shows no error).
 */
data class PaymentsScreenData(
    val sepa: SepaDetails? = null,
    val payPal: PayPalDetails? = null,
    val creditCard: CreditCardDetails? = null,
    val firstName: String? = null,
    val firstNameError: Int? = null,
    val lastName: String? = null,
    val lastNameError: Int? = null,
    val iban: String? = null,
    val ibanError: Int? = null,
    override val isLoading: Boolean = false,
) : LoadingIndicator<PaymentsScreenData> {
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
