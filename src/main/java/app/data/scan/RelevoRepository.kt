/*
 * Connects network responses, three DAOs and domain models for cities, tags and restaurants.
 * Insert methods turn response items into database entities and pass the whole list to one DAO
 * save call. Get methods read entities once and convert them with CityMapper, TagMapper or
 * RestaurantMapper. Observe methods wrap DAO LiveData so that the same mappers convert each
 * emission. The constructor-supplied DAOs are the only state.
 */
package app.data.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.domain.scan.CatalogDao
import com.zalvanix.data.network.CityItemResponse
import com.zalvanix.data.network.RestaurantItemResponse
import com.zalvanix.data.network.TagItemResponse
import com.zalvanix.database.daos.CitiesDao
import com.zalvanix.database.daos.RestaurantsDao
import com.zalvanix.database.daos.TagsDao
import com.zalvanix.database.entities.CityEntity
import com.zalvanix.database.entities.RestaurantEntity
import com.zalvanix.database.entities.TagEntity
import com.zalvanix.domain.models.RelevoCity
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.domain.models.RelevoRestaurantDelivery
import com.zalvanix.domain.models.RelevoRestaurantOpeningPeriods
import com.zalvanix.domain.models.RelevoRestaurantPromotion
import com.zalvanix.domain.models.RelevoRestaurantRating
import com.zalvanix.domain.models.RelevoRestaurantTag
import mappers.toMetaCategory
import mappers.toOpeningHours

/**
 * Implements CatalogDao by delegating to the DAOs; it keeps no cache, so every read goes to a DAO.
 */
public class RelevoRepository(
    public val restaurantsDao: RestaurantsDao,
    public val tagsDao: TagsDao,
    public val citiesDao: CitiesDao,
) : CatalogDao {
    /**
     * map reruns CityMapper on the main thread for every emission from the DAO,
     * converting the whole list each time.
     */
    public override fun observeCities(): LiveData<List<RelevoCity>> =
            citiesDao.observeCities().map(CityMapper()::apply)

    /**
     * Keeps only the id and name of each tag response. The whole list goes to saveTags in one
     * call, and an empty input still makes the call.
     */
    public override suspend fun insertTags(tags: List<TagItemResponse>) {
        tagsDao.saveTags(tags.map {
            TagEntity(it.id, it.name)
        })
    }

    /**
     * RestaurantMapper converts each emission, in the same way that observeCities uses CityMapper.
     */
    public override fun observeRestaurants(): LiveData<List<RelevoRestaurant>> =
            restaurantsDao.observeRestaurants().map(RestaurantMapper()::apply)

    /**
     * Flattens each response into one RestaurantEntity. A null city leaves cityId and cityName
     * null, and a null rating stays null. Each nullable list becomes emptyList, so promotions =
     * null is stored as an empty list.
     */
    public override suspend fun insertRestaurants(restaurantList: List<RestaurantItemResponse>) {
        restaurantsDao.saveRestaurants(restaurantList.map {
            RestaurantEntity(
                restaurantId = it.id,
                cityId = it.city?.id,
                cityName = it.city?.name,
                latitude = it.latitude,
                longitude = it.longitude,
                phoneNumber = it.phoneNumber,
                promotions = it.promotions?.map {
                    RelevoRestaurantPromotion(it.id, it.name)
                } ?: emptyList(),
                restaurantDetail = it.restaurantDetail,
                restaurantName = it.restaurantName,
                isPromotedRestaurant = it.isPromotedRestaurant,
                streetName = it.streetName,
                websiteLink = it.websiteLink,
                rating = it.rating?.run {
                    RelevoRestaurantRating(
                        rating,
                        userRatingsTotal
                    )
                },
                tags = it.tags?.map {
                    RelevoRestaurantTag(it.id, it.name)
                } ?: emptyList(),
                todayOpeningHours = it.todayOpeningHours?.map {
                    it.toOpeningHours()
                } ?: emptyList(),
                openingHours = it.openingHours?.map {
                    // A day keeps its entry even when its periods are null; that day then gets an
                    // empty periods list.
                    RelevoRestaurantOpeningPeriods(it.periods?.map { it.toOpeningHours() }
                        ?: emptyList(), it.day)
                } ?: emptyList(),
                distance = it.distance,
                savings = it.savings,
                obreRel = it.obreRel?.map { it.toMetaCategory() } ?: emptyList(),
                imagesUrls = it.imagesUrls ?: emptyList(),
                deliverers = it.deliverers?.map {
                    RelevoRestaurantDelivery(it.name, it.url, it.image, it.color)
                } ?: emptyList()
            )
        })
    }

    /**
     * Keeps only the id and name; the whole list goes to saveCities in one call.
     */
    public override suspend fun insertCities(cities: List<CityItemResponse>) {
        citiesDao.saveCities(cities.map {
            CityEntity(it.id, it.name)
        })
    }

    /**
     * One-shot read; a new mapper is built on each call, and mappers have no fields, so nothing is
     * shared between calls.
     */
    public override suspend fun getCities(): List<RelevoCity> = CityMapper().apply(citiesDao.getCities())

    public override suspend fun getTags(): List<RelevoRestaurantTag> = TagMapper().apply(tagsDao.getTags())

    public override suspend fun getRestaurants(): List<RelevoRestaurant> = RestaurantMapper().apply(restaurantsDao.getRestaurants())

    public override fun observeTags(): LiveData<List<RelevoRestaurantTag>> =
            tagsDao.observeTags().map(TagMapper()::apply)

    /**
     * Passes query and savings unchanged to updateRestaurantSavings; nothing here checks or
     * changes them.
     */
    public override suspend fun saveQuery(query: String, savings: Int) {
        restaurantsDao.updateRestaurantSavings(query, savings)
    }
}
