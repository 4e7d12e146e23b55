/*
 * Reads and decodes the stored HNSData JSON directly from any SharedPreferences. A missing key or
 * undecodable text gives null, with no logging.
 */
package com.zalvanix.session

import android.content.SharedPreferences
import com.zalvanix.screens.hns.HNSData
import kotlinx.serialization.decodeFromString

fun SharedPreferences.getHNSData(): HNSData? {
    return this.getString(
        UserRepository.hnsDataKey,
        null
    )?.let {
        try {
            UserRepository.jsonFormat.decodeFromString<HNSData>(it)
        } catch (e: Exception) {
            null
        }
    }
}
