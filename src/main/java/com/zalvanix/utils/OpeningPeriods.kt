/*
 * Groups optional opening-hour entries under an optional day, both defaulting null.
 */
package com.zalvanix.utils

data class OpeningPeriods(
    val periods: List<OpeningHours>? = null,
    val day: Int? = null
)
