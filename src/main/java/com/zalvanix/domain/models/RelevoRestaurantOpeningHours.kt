/*
 * Serializable day number with nullable open and close time strings.
 */
package com.zalvanix.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class RelevoRestaurantOpeningHours constructor(
    val closeTime: String?,
    val day: Int,
    val openTime: String?
)
