package com.zalvanix.screens.selectPayment

/**
 * Body of POST users/{userId}/payments/sepa: the account holder's names and the IBAN.
 */
data class SaveSepaData(
    val firstName: String,
    val lastName: String,
    val iban: String,
)
