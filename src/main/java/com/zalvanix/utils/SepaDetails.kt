/*
 * Immutable pair of non-null strings, name and last4, with value-based equality.
 */
package com.zalvanix.utils

data class SepaDetails(
    val name: String,
    val last4: String
)
