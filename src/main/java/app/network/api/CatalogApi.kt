/*
 * Declares suspend catalog lookups that return cities, restaurants and tags as plain lists, plus a
 * restaurant count filtered by city and an integer context.
 */
package app.network.api

import com.zalvanix.data.network.CityItemResponse
import com.zalvanix.data.network.RestaurantItemResponse
import com.zalvanix.data.network.TagItemResponse

interface CatalogApi {
    suspend fun getCities(): List<CityItemResponse>
    suspend fun getRestaurants(): List<RestaurantItemResponse>
    suspend fun getRestaurantCount(city: String, context: Int): Int
    suspend fun getTags(): List<TagItemResponse>
}
