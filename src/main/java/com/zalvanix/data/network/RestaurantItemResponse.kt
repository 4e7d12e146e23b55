/*
 * Holds one restaurant's data as a plain data class, with id the only constructor argument that
 * has no default value.
 */
package com.zalvanix.data.network

import com.zalvanix.utils.Delivery
import com.zalvanix.utils.OpeningHours
import com.zalvanix.utils.OpeningPeriods
import com.zalvanix.utils.Promotion
import com.zalvanix.utils.Rating
import com.zalvanix.utils.Tag

/**
 * Defaults differ by field: most are null, tags starts as an empty list, isPromotedRestaurant as
 * false, and isDescriptionExtended is false and, unlike the others apart from id, cannot be null.
 */
data class RestaurantItemResponse (
    val city: Promotion? = null,
    val id: String,
    val latitude: String? = null,
    val longitude: String? = null,
    val phoneNumber: String? = null,
    val promotions: List<Promotion>? = null,
    val restaurantDetail: String? = null,
    val restaurantName: String? = null,
    val isPromotedRestaurant: Boolean? = false,
    val streetName: String? = null,
    val websiteLink: String? = null,
    val rating: Rating? = null,
    val tags: List<Tag>? = listOf(),
    val todayOpeningHours: List<OpeningHours>? = null,
    val openingHours: List<OpeningPeriods>? = null,
    val distance: Float? = null,
    val savings: Int? = null,
    val obreRel: List<MetaCategoryResponse>? = null,
    val imagesUrls: List<String>? = null,
    val deliverers: List<Delivery>? = null,
    val isDescriptionExtended: Boolean = false
)
