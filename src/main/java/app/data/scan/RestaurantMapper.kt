/*
 * Converts stored restaurant entities into domain restaurants for RelevoRepository's get and
 * observe paths, one per entity and in input order. Every field is copied by name. Lists and the
 * rating are passed on as the same references, not rebuilt. The class has no fields, so a fresh
 * instance on each call behaves like a shared one.
 */
package app.data.scan

import androidx.arch.core.util.Function
import com.zalvanix.database.entities.RestaurantEntity
import com.zalvanix.domain.models.RelevoRestaurant

internal class RestaurantMapper : Function<List<RestaurantEntity>, List<RelevoRestaurant>> {
    override fun apply(input: List<RestaurantEntity>): List<RelevoRestaurant> =
            input.map {
                // restaurantName is the only field with a fallback: a null name becomes an empty
                // string.
                RelevoRestaurant(
                    restaurantId = it.restaurantId,
                    cityId = it.cityId,
                    cityName = it.cityName,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    phoneNumber = it.phoneNumber,
                    promotions = it.promotions,
                    restaurantDetail = it.restaurantDetail,
                    restaurantName = it.restaurantName.orEmpty(),
                    isPromotedRestaurant = it.isPromotedRestaurant,
                    streetName = it.streetName,
                    websiteLink = it.websiteLink,
                    rating = it.rating,
                    tags = it.tags,
                    todayOpeningHours = it.todayOpeningHours,
                    openingHours = it.openingHours,
                    distance = it.distance,
                    savings = it.savings,
                    obreRel = it.obreRel,
                    imagesUrls = it.imagesUrls,
                    deliverers = it.deliverers
                )
            }
}
