/*
 * Immutable home screen state that holds the meta categories, all restaurants, the selection and
 * its marker, the map position, connectivity and a loading flag.
 */
package com.zalvanix.screens.home

import app.category.collectSelected
import app.category.getCategoryIds
import app.category.RelevoMetaCategory
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.utils.lifecycle.LoadingIndicator
import com.zalvanix.utils.maps.RestaurantMarker

private typealias MetaCategory = RelevoMetaCategory

/**
 * Holds the data that the home screen renders.
 */
data class HomeScreenData(
    val obreRel: List<MetaCategory> = emptyList(),
    val restaurantsList: List<RelevoRestaurant> = emptyList(),

    val selectedRestaurant: RelevoRestaurant? = null,
    val selectedRestaurantMarker: RestaurantMarker? = null,
    val currentLatitude: Double = 48.141778,
    val currentLongitude: Double = 11.576941,

    val lastRestaurantId: Int? = null,

    val isInternet: Boolean = true,

    override val isLoading: Boolean = false
) : LoadingIndicator<HomeScreenData> {
    /**
     * Returns a changed copy and leaves the receiver unchanged.
     */
    override fun withIsLoading(isLoading: Boolean): HomeScreenData = copy(isLoading = isLoading)

    /**
     * Returns the restaurants that belong to at least one of the selected meta categories.
     */

    val filteredRestaurants: List<RelevoRestaurant>
        get() {
            val result = ArrayList<RelevoRestaurant>()
            for (res in restaurantsList) {
                val mc: List<MetaCategory> = obreRel.collectSelected()

                val mcI = getCategoryIds(mc)
                // A restaurant is kept when any of its categories has an id among the selected
                // ones. For example, selected id 2 keeps a restaurant with categories 1 and 2 and
                // drops one that has only 3.
                if (res.obreRel.any { mcI.contains(it.categoryId) }) result.add(res)
            }
            return result
        }
}
