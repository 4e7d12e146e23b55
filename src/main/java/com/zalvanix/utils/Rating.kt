/*
 * Optional rating text and total user rating count, both null by default.
 */
package com.zalvanix.utils

data class Rating(
    val rating: String? = null,
    val userRatingsTotal: Int? = null
)
