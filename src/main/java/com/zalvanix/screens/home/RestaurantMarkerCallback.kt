package com.zalvanix.screens.home

import com.zalvanix.utils.maps.RestaurantMarker
import e8.a_2

/**
 * Both callbacks select the restaurant that belongs to [marker].
 */
internal class RestaurantMarkerCallback(
    private val fragment: HomeFragment,
    private val marker: RestaurantMarker?
) : a_2.a_3 {

    /**
     * Only filtered restaurants can match. A null marker or tag compares as the string "null",
     * which usually selects none.
     */
    override fun a() {
        fragment.viewModel.setSelectedRestaurant(
            fragment.viewModel.liveValue.filteredRestaurants.find { it.restaurantId == marker?.tag.toString() },
            marker
        )
    }

    override fun b() {
        fragment.viewModel.setSelectedRestaurant(
            fragment.viewModel.liveValue.filteredRestaurants.find { it.restaurantId == marker?.tag.toString() },
            marker
        )
    }

}
