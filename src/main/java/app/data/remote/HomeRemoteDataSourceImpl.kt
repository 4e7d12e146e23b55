/*
 * Exposes HomeApi calls through the CatalogApi interface; each method awaits one deferred request
 * and returns its body unchanged, except for the restaurant count.
 */
package app.data.remote

import app.network.api.CatalogApi
import com.zalvanix.data.network.CityItemResponse
import com.zalvanix.data.network.HomeApi
import com.zalvanix.data.network.RestaurantItemResponse
import com.zalvanix.data.network.TagItemResponse

class HomeRemoteDataSourceImpl(private val homeApi: HomeApi) : CatalogApi {

    override suspend fun getTags(): List<TagItemResponse> {
        return homeApi.getTagListAsync().await()
    }

    override suspend fun getRestaurantCount(tagName: String, tagId: Int): Int {
        // A missing saves value becomes 0, so a reply without a count reads as zero restaurants.
        return homeApi.getRestaurantSavingsAsync(tagName, tagId).await().saves ?: 0
    }

    override suspend fun getRestaurants(): List<RestaurantItemResponse> {
        return homeApi.getAllRestaurantsAsync().await()
    }

    override suspend fun getCities(): List<CityItemResponse> {
        return homeApi.getCityListAsync().await()
    }
}
