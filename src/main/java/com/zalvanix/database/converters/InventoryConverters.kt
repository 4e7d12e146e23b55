/*
 * Room type converters that store string maps and meta categories as JSON text and instants as
 * epoch milliseconds, so each fits in one column. Every pair passes null straight through in both
 * directions, so an absent value never reaches the serializer.
 */
package com.zalvanix.database.converters

import androidx.room.TypeConverter

import app.category.RelevoMetaCategory as MetaCategory

import kotlinx.datetime.Instant

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class InventoryConverters {
    private val json = Json {
        // Unknown keys in stored JSON are skipped, so rows holding fields that the Kotlin types no
        // longer declare still decode instead of throwing.
        ignoreUnknownKeys = true
    }

    @TypeConverter
    fun mapToString(map: Map<String, String>?): String? {
        return map?.let {
            json.encodeToString(map)
        }
    }

    @TypeConverter
    fun stringToMap(value: String?): Map<String, String>? {
        return value?.let {
            json.decodeFromString<Map<String, String>?>(it)
        }
    }

    @TypeConverter
    fun toInstant(value: Long?): Instant? = value?.let { Instant.fromEpochMilliseconds(it) }

    @TypeConverter
    fun fromInstant(instant: Instant?): Long? = instant?.toEpochMilliseconds()

    @TypeConverter
    fun fromMetaCategory(category: MetaCategory?): String? =
        category?.let { json.encodeToString(MetaCategory.serializer(), it) }

    @TypeConverter
    fun toMetaCategory(value: String?): MetaCategory? =
        value?.let { json.decodeFromString(MetaCategory.serializer(), it) }
}
