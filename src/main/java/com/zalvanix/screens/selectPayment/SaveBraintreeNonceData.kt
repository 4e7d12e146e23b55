package com.zalvanix.screens.selectPayment

/**
 * Body of POST users/{userId}/payments/braintree: the nonce Braintree Drop-in returned.
 */
data class SaveBraintreeNonceData(
    val dropinNonce: String
)
