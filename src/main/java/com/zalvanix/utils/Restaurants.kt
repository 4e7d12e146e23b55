/*
 * Holds one restaurant listing record, with location, contact, promotion, rating, tag,
 * opening-hour, delivery and image data; only id is required, since every other property has a
 * default.
 */
package com.zalvanix.utils

import app.category.RelevoMetaCategory as MetaCategory

/**
 * Tags default to an empty list, while the other lists default to null, so readers should handle
 * both null and empty; isPromotedRestaurant is nullable but defaults to false.
 */
data class Restaurants(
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
    val tags: List<Tag>? = emptyList(),
    val todayOpeningHours: List<OpeningHours>? = null,
    val openingHours: List<OpeningPeriods>? = null,
    val distance: Float? = null,
    val savings: Int? = null,
    val obreRel: List<MetaCategory>? = null,
    val imagesUrls: List<String>? = null,
    val deliverers: List<Delivery>? = null,
    val isDescriptionExtended: Boolean = false
)
