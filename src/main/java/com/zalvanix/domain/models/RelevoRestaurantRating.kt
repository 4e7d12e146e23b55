/*
 * Serializable rating, kept as text, with a total count; both default to null when absent.
 */
package com.zalvanix.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class RelevoRestaurantRating(
    val rating: String? = null,
    val userRatingsTotal: Int? = null
)
