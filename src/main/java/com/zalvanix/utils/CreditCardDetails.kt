/*
 * Holds a saved card's holder, type text and last four digits.
 */
package com.zalvanix.utils

data class CreditCardDetails (
    val cardholderName: String,
    val cardType: String,
    val last4: String,
) {
    /**
     * Exact, case-sensitive match; any other text, such as "Visa card", gives null.
     */
    val creditCardType: CreditCardType?
        get() = when (cardType) {
            "American Express" -> CreditCardType.AMERICAN_EXPRESS
            "MasterCard" -> CreditCardType.MASTER_CARD
            "Maestro" -> CreditCardType.MAESTRO
            "Visa" -> CreditCardType.VISA
            else -> null
        }
}
