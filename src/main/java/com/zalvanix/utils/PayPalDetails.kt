/*
 * Holds the email address of a stored PayPal payment account.
 */
package com.zalvanix.utils

data class PayPalDetails(
    val email: String
)
