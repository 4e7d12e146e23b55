/*
 * Holds a customer string and a token string together.
 */
package com.zalvanix.utils

data class KamasysDataRequest(
    val customer: String,
    val token: String
)
