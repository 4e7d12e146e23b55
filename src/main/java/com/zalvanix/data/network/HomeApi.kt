/*
 * Declares home-screen reads: the full lists of restaurants, cities and tags, plus one user's
 * savings at one restaurant.
 */
package com.zalvanix.data.network

import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

interface HomeApi {
    @GET("restaurants")
    fun getAllRestaurantsAsync(): Deferred<List<RestaurantItemResponse>>

    @GET("cities")
    fun getCityListAsync(): Deferred<List<CityItemResponse>>

    @GET("tags")
    fun getTagListAsync(): Deferred<List<TagItemResponse>>

    /**
     * The restaurantId is a String while the userId is an Int, and both are substituted into the
     * path.
     */
    @GET("restaurants/{restaurantId}/users/{userId}/stats")
    fun getRestaurantSavingsAsync(
        @Path("restaurantId") restaurantId: String,
        @Path("userId") userId: Int
    ): Deferred<RestaurantSavingsResponse>
}
