/*
 * Extensions that parse an epoch-millisecond string into an Instant and format an Instant as a
 * day.month.year date.
 */
package com.zalvanix.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.datetime.Instant

/**
 * Non-numeric text, such as "abc", gives null instead of throwing.
 */
fun String.fromEpochMillisecondsToInstant(): Instant? = this.toLongOrNull()?.let { Instant.fromEpochMilliseconds(it) }

@SuppressLint("SimpleDateFormat")
fun Instant.toDisplayDate(): String {
    return try {
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
        // Uses the device's default time zone.
        formatter.format(Date(this.toEpochMilliseconds()))
    } catch (e: IllegalArgumentException) {
        ""
    }
}
