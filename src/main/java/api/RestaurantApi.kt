/*
 * Declares restaurant, city and tag data as LiveData streams. Each stream has a suspend refresh
 * call that reports through Result.
 */
package api

import android.location.Location
import androidx.lifecycle.LiveData
import com.zalvanix.domain.models.RelevoCity
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.domain.models.RelevoRestaurantTag

interface RestaurantApi {
    fun observeCities(cityIds: List<Int>): LiveData<List<RelevoCity>>
    fun observeRestaurants(): LiveData<List<RelevoRestaurant>>
    fun observeRestaurantTags(): LiveData<List<RelevoRestaurantTag>>
    suspend fun refreshCities(): Result<Unit>
    suspend fun refreshRestaurants(): Result<Unit>
    suspend fun refreshTags(): Result<Unit>
    suspend fun updateRestaurant(restaurantId: String, tagId: Int): Result<Unit>
    /**
     * cities and tags return plain lists with no Result, so their failures are not signalled
     * through a Result.
     */
    suspend fun cities(): List<RelevoCity>
    suspend fun tags(): List<RelevoRestaurantTag>
    /**
     * Not suspending, and it returns null when no city is resolved.
     */
    fun getNearestCity(location: Location): RelevoCity?
}
