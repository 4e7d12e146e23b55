/*
 * Declares storage for cities, restaurants and restaurant tags. Inserts take network response
 * lists, while reads return domain models, either as LiveData to observe or as one-shot suspend
 * lists. saveQuery stores a query string with an integer type.
 */
package app.domain.scan

import androidx.lifecycle.LiveData
import com.zalvanix.data.network.CityItemResponse
import com.zalvanix.data.network.RestaurantItemResponse
import com.zalvanix.data.network.TagItemResponse
import com.zalvanix.domain.models.RelevoCity
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.domain.models.RelevoRestaurantTag

interface CatalogDao {
    suspend fun saveQuery(query: String, queryType: Int)

    fun observeCities(): LiveData<List<RelevoCity>>

    suspend fun insertTags(tags: List<TagItemResponse>)

    fun observeRestaurants(): LiveData<List<RelevoRestaurant>>

    suspend fun insertRestaurants(restaurants: List<RestaurantItemResponse>)

    suspend fun insertCities(cities: List<CityItemResponse>)

    fun observeTags(): LiveData<List<RelevoRestaurantTag>>

    suspend fun getCities(): List<RelevoCity>

    suspend fun getTags(): List<RelevoRestaurantTag>

    suspend fun getRestaurants(): List<RelevoRestaurant>
}
