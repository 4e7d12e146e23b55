/*
 * Wraps a single nullable saves count, null when not supplied.
 */
package com.zalvanix.data.network

data class RestaurantSavingsResponse(
    val saves: Int? = null
)
