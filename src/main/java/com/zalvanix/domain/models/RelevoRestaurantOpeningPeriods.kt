/*
 * Groups opening-hours entries with an optional day; both have defaults, so absent fields still
 * deserialize.
 */
package com.zalvanix.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class RelevoRestaurantOpeningPeriods(
    val periods: List<RelevoRestaurantOpeningHours> = emptyList(),
    val day: Int? = null,
)
