/*
 * Serializable promotion with an id and a name; decoding requires both fields.
 */
package com.zalvanix.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class RelevoRestaurantPromotion(
    val promotionId: String,
    val name: String
)
