/*
 * One day number with nullable opening and closing times as strings.
 */
package com.zalvanix.utils

data class OpeningHours(
    val closeTime: String?,
    val day: Int,
    val openTime: String?
)
