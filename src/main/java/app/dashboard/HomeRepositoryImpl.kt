/*
 * Serves restaurant, city and tag data from a local catalog store, which it fills from a remote
 * catalog. Each refresh or update method fetches from the remote source, then writes the result
 * locally, and returns a Result that holds any exception thrown by either step. The observe and
 * one-shot read methods read only the local store, so they show remote data only once a refresh
 * has written it.
 */
package app.dashboard

import androidx.activity.l_2
import android.location.Location
import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking
import api.RestaurantApi
import app.domain.scan.CatalogDao
import app.network.api.CatalogApi
import com.zalvanix.domain.models.RelevoCity
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.domain.models.RelevoRestaurantTag

class HomeRepositoryImpl(
    private val remoteSource: CatalogApi,
    private val localSource: CatalogDao
) : RestaurantApi {

    init {
        l_2.e(HomeRepositoryImpl::class.java)
    }

    /**
     * The insert runs only if the fetch returns without throwing, so a failed fetch leaves the
     * stored restaurants as they were and comes back as a failed Result.
     */
    override suspend fun refreshRestaurants(): Result<Unit> {
        return runCatching {
            val response = remoteSource.getRestaurants()
            localSource.insertRestaurants(response)
        }
    }

    override suspend fun refreshCities(): Result<Unit> {
        return runCatching {
            val response = remoteSource.getCities()
            localSource.insertCities(response)
        }
    }

    /**
     * The count is fetched for this restaurant with meta and saved through saveQuery under the
     * same restaurantId.
     */
    override suspend fun updateRestaurant(restaurantId: String, meta: Int): Result<Unit> {
        return runCatching {
            val response = remoteSource.getRestaurantCount(restaurantId, meta)
            localSource.saveQuery(restaurantId, response)
        }
    }

    override suspend fun refreshTags(): Result<Unit> {
        return runCatching {
            val response = remoteSource.getTags()
            localSource.insertTags(response)
        }
    }

    /**
     * Hands back the store's LiveData unchanged, with no mapping or filtering here.
     */
    override fun observeRestaurantTags(): LiveData<List<RelevoRestaurantTag>> {
        return localSource.observeTags()
    }

    override fun observeCities(metaCategoryIds: List<Int>): LiveData<List<RelevoCity>> {
        return localSource.observeCities()
    }

    /**
     * One-shot reads of the stored cities and tags.
     */
    override suspend fun cities(): List<RelevoCity> = localSource.getCities()

    override suspend fun tags(): List<RelevoRestaurantTag> = localSource.getTags()

    /**
     * Cities carry no coordinates, so the nearest city is the city of the stored restaurant
     * nearest to [location]; null when no stored restaurant has a city and coordinates.
     */
    override fun getNearestCity(location: Location): RelevoCity? =
        runBlocking { localSource.getRestaurants() }
            .filter { it.cityId != null && it.latitude?.toDoubleOrNull() != null && it.longitude?.toDoubleOrNull() != null }
            .minByOrNull { location.distanceTo(Location("").apply { latitude = it.latitude!!.toDouble(); longitude = it.longitude!!.toDouble() }) }
            ?.let { RelevoCity(cityId = it.cityId!!, name = it.cityName.orEmpty()) }

    /**
     * Hands back the store's LiveData unchanged, like the other observe methods.
     */
    override fun observeRestaurants(): LiveData<List<RelevoRestaurant>> {
        return localSource.observeRestaurants()
    }
}
