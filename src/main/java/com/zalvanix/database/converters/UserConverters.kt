/*
 * Room converter that stores the nullable NotificationConfig as a JSON string column. Null maps to
 * null in both directions, and unknown keys are ignored when decoding.
 */
package com.zalvanix.database.converters

import androidx.room.TypeConverter

import com.zalvanix.utils.NotificationConfig

import kotlinx.serialization.json.Json

class UserConverters {
    private val json = Json {
        ignoreUnknownKeys = true
    }

    @TypeConverter
    fun fromNotificationConfig(config: NotificationConfig?): String? {
        return config?.let { json.encodeToString(NotificationConfig.serializer(), it) }
    }

    @TypeConverter
    fun toNotificationConfig(value: String?): NotificationConfig? {
        return value?.let { json.decodeFromString(NotificationConfig.serializer(), it) }
    }
}
