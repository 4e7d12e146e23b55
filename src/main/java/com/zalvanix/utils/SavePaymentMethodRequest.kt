/*
 * Holds a payment nonce and a has-payment-method flag, and either may be null.
 */
package com.zalvanix.utils

data class SavePaymentMethodRequest(
    val paymentNonce: String?,
    val hasPaymentMethod: Boolean?,
)
