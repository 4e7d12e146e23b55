/*
 * Payment setup reply: an optional client token and up to three stored methods.
 */
package com.zalvanix.utils

data class PaymentDetailsResponse(
    val clientToken: String?,
    val sepa: SepaDetails?,
    val creditCard: CreditCardDetails?,
    val payPalAccount: PayPalDetails?
) {
    /**
     * True if any method is present; clientToken plays no part.
     */
    val hasAnyPaymentMethod: Boolean
        get() = sepa != null || creditCard != null || payPalAccount != null
}
