/*
 * Holds one restaurant's details as a single immutable value: location, contact, promotions,
 * rating, tags, opening hours, images and deliverers. Only restaurantId must be given; every other
 * field defaults to null, false or an empty list.
 */
package com.zalvanix.database.entities

import app.category.RelevoMetaCategory
import com.zalvanix.domain.models.RelevoRestaurantDelivery
import com.zalvanix.domain.models.RelevoRestaurantOpeningHours
import com.zalvanix.domain.models.RelevoRestaurantOpeningPeriods
import com.zalvanix.domain.models.RelevoRestaurantPromotion
import com.zalvanix.domain.models.RelevoRestaurantRating
import com.zalvanix.domain.models.RelevoRestaurantTag

/**
 * Equality, hashCode and copy cover every constructor field, lists included. Latitude and
 * longitude are kept as strings, and isPromotedRestaurant is nullable even though it defaults to
 * false.
 */
data class RestaurantEntity(
    val restaurantId: String,
    val cityId: String? = null,
    val cityName: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val phoneNumber: String? = null,
    val promotions: List<RelevoRestaurantPromotion> = emptyList(),
    val restaurantDetail: String? = null,
    val restaurantName: String? = null,
    val isPromotedRestaurant: Boolean? = false,
    val streetName: String? = null,
    val websiteLink: String? = null,
    val rating: RelevoRestaurantRating? = null,
    val tags: List<RelevoRestaurantTag> = emptyList(),
    val todayOpeningHours: List<RelevoRestaurantOpeningHours> = emptyList(),
    val openingHours: List<RelevoRestaurantOpeningPeriods> = emptyList(),
    val distance: Float? = null,
    val savings: Int? = null,
    val obreRel: List<RelevoMetaCategory> = emptyList(),
    val imagesUrls: List<String> = emptyList(),
    val deliverers: List<RelevoRestaurantDelivery> = emptyList(),
)
