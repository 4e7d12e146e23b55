/*
 * Room converter that stores a list of SubMetaCategoryEntity as one JSON array string and decodes
 * it back with the same element serializer. Neither direction accepts null, so the column must
 * always hold a value.
 */
package com.zalvanix.database.converters

import androidx.room.TypeConverter

import com.zalvanix.database.entities.SubMetaCategoryEntity

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ObreRelConverters {
    private val json = Json {
        ignoreUnknownKeys = true
    }

    @TypeConverter
    fun fromSubMetaCategoryEntity(promotion: List<SubMetaCategoryEntity>): String {
        return json.encodeToString(
            ListSerializer(SubMetaCategoryEntity.serializer()),
            promotion
        )
    }

    @TypeConverter
    fun toSubMetaCategoryEntity(value: String): List<SubMetaCategoryEntity> {
        // Text that is not a JSON array of these entities throws rather than yielding an empty
        // list; an empty list itself round-trips as [].
        return json.decodeFromString(
            ListSerializer(SubMetaCategoryEntity.serializer()),
            value
        )
    }
}
