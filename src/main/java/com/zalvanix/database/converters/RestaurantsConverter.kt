/*
 * Room converters that store the restaurant list fields and the rating as JSON text, one from/to
 * pair per type, all sharing one Json instance. The string, meta-category, delivery, promotion and
 * tag pairs are non-null in both directions. Opening hours are written non-null but read back
 * nullable. Opening periods are nullable both ways, and rating is a single nullable object rather
 * than a list.
 */
package com.zalvanix.database.converters

import androidx.room.TypeConverter

import app.category.RelevoMetaCategory as MetaCategory

import com.zalvanix.domain.models.RelevoRestaurantDelivery
import com.zalvanix.domain.models.RelevoRestaurantOpeningHours
import com.zalvanix.domain.models.RelevoRestaurantOpeningPeriods
import com.zalvanix.domain.models.RelevoRestaurantPromotion
import com.zalvanix.domain.models.RelevoRestaurantRating
import com.zalvanix.domain.models.RelevoRestaurantTag

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class RestaurantsConverter {

    private val json = Json {
        // Keys the Kotlin classes do not declare are skipped, so rows written with extra fields
        // still decode.
        ignoreUnknownKeys = true
    }

    /**
     * Example: listOf("a", "b") is stored as ["a","b"], and an empty list as [].
     */
    @TypeConverter
    fun fromStringList(value: List<String>): String {
        return json.encodeToString(
            ListSerializer(String.serializer()),
            value
        )
    }

    /**
     * Malformed column text throws a serialization exception instead of returning a fallback list.
     */
    @TypeConverter
    fun toStringList(value: String): List<String> {
        return json.decodeFromString(
            ListSerializer(String.serializer()),
            value
        )
    }

    /**
     * Each category is written with its own serializer, so the stored shape follows whatever
     * fields MetaCategory serializes.
     */
    @TypeConverter
    fun fromMetaCategoryList(value: List<MetaCategory>): String {
        return json.encodeToString(
            ListSerializer(MetaCategory.serializer()),
            value
        )
    }

    @TypeConverter
    fun toMetaCategoryList(value: String): List<MetaCategory> {
        return json.decodeFromString(
            ListSerializer(MetaCategory.serializer()),
            value
        )
    }

    @TypeConverter
    fun fromRelevoRestaurantDelivery(value: List<RelevoRestaurantDelivery>): String {
        return json.encodeToString(
            ListSerializer(RelevoRestaurantDelivery.serializer()),
            value
        )
    }

    /**
     * A null column is not accepted here, so rows must always hold at least [].
     */
    @TypeConverter
    fun toRelevoRestaurantDelivery(value: String): List<RelevoRestaurantDelivery> {
        return json.decodeFromString(
            ListSerializer(RelevoRestaurantDelivery.serializer()),
            value
        )
    }

    @TypeConverter
    fun fromRelevoRestaurantOpeningHours(value: List<RelevoRestaurantOpeningHours>): String {
        return json.encodeToString(
            ListSerializer(RelevoRestaurantOpeningHours.serializer()),
            value
        )
    }

    /**
     * A null column reads back as a null list. The writer above only takes non-null lists, so an
     * empty list is stored as [] and never as null.
     */
    @TypeConverter
    fun toRelevoRestaurantOpeningHours(value: String?): List<RelevoRestaurantOpeningHours>? {
        return value?.let {
            json.decodeFromString(
                ListSerializer(RelevoRestaurantOpeningHours.serializer()),
                it
            )
        }
    }

    /**
     * Null passes through in both directions, so a missing list and an empty one stay distinct in
     * the column as null versus [].
     */
    @TypeConverter
    fun fromRelevoRestaurantOpeningPeriods(list: List<RelevoRestaurantOpeningPeriods>?): String? {
        return list?.let {
            json.encodeToString(
                ListSerializer(RelevoRestaurantOpeningPeriods.serializer()),
                it
            )
        }
    }

    @TypeConverter
    fun toRelevoRestaurantOpeningPeriods(value: String?): List<RelevoRestaurantOpeningPeriods>? {
        return value?.let {
            json.decodeFromString(
                ListSerializer(RelevoRestaurantOpeningPeriods.serializer()),
                it
            )
        }
    }

    @TypeConverter
    fun fromRelevoRestaurantPromotion(promotion: List<RelevoRestaurantPromotion>): String {
        return json.encodeToString(
            ListSerializer(RelevoRestaurantPromotion.serializer()),
            promotion
        )
    }

    /**
     * Decoding throws on text that is not a JSON array of promotion objects, because there is no
     * null or error path.
     */
    @TypeConverter
    fun toRelevoRestaurantPromotion(value: String): List<RelevoRestaurantPromotion> {
        return json.decodeFromString(
            ListSerializer(RelevoRestaurantPromotion.serializer()),
            value
        )
    }

    @TypeConverter
    fun fromRelevoRestaurantTag(value: List<RelevoRestaurantTag>): String {
        return json.encodeToString(
            ListSerializer(RelevoRestaurantTag.serializer()),
            value
        )
    }

    /**
     * As with the other non-null pairs, a null or malformed value cannot be turned into an empty
     * list here.
     */
    @TypeConverter
    fun toRelevoRestaurantTag(value: String): List<RelevoRestaurantTag> {
        return json.decodeFromString(
            ListSerializer(RelevoRestaurantTag.serializer()),
            value
        )
    }

    /**
     * The rating is stored as one JSON object, not an array, and a null rating leaves the column
     * null.
     */
    @TypeConverter
    fun fromRelevoRestaurantRating(rating: RelevoRestaurantRating?): String? {
        return rating?.let {
            json.encodeToString(
                RelevoRestaurantRating.serializer(),
                it
            )
        }

    }

    /**
     * Reading a null column gives a null rating, the mirror of the writer above.
     */
    @TypeConverter
    fun toRelevoRestaurantRating(value: String?): RelevoRestaurantRating? {
        return value?.let {
            json.decodeFromString(
                RelevoRestaurantRating.serializer(),
                it
            )
        }
    }
}
