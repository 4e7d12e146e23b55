/*
 * Holds one restaurant's details as an immutable serializable value: its identity, location,
 * contact details, promotions, rating, tags, opening hours, delivery options and images, with most
 * fields nullable or defaulted.
 */
package com.zalvanix.domain.models

import app.category.RelevoMetaCategory
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer. restaurantId is the only property without a
 * default, so decoding fails when it is missing, while any other absent field takes its default:
 * null, false, an empty list or an empty name.
 */
@Serializable
data class RelevoRestaurant(
    val restaurantId:String,
    val cityId : String? = null,
    val cityName : String? = null,
    val latitude: String? = null,
    val longitude : String? = null,
    val phoneNumber : String? = null,
    val promotions : List<RelevoRestaurantPromotion> = emptyList(),
    val restaurantDetail : String? = null,
    val restaurantName :String = "",
    val isPromotedRestaurant:Boolean? = false,
    val streetName : String? = null,
    val websiteLink : String? = null,
    val rating: RelevoRestaurantRating? = null,
    val tags : List<RelevoRestaurantTag> = emptyList(),
    val todayOpeningHours : List<RelevoRestaurantOpeningHours> = emptyList(),
    val openingHours : List<RelevoRestaurantOpeningPeriods> = emptyList(),
    val distance : Float? = null,
    val savings: Int ? = null,
    val obreRel: List<RelevoMetaCategory> =emptyList(),
    val imagesUrls: List<String>? = null,
    val deliverers: List<RelevoRestaurantDelivery> = emptyList(),
    val isDescriptionExtended: Boolean = false,
)
