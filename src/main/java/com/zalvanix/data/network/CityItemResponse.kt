/*
 * A city entry with an id. The name defaults to empty when it is constructed without one.
 */
package com.zalvanix.data.network

data class CityItemResponse(
    val id: String,
    val name: String = ""
)
