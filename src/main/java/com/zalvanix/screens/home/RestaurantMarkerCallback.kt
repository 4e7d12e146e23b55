/*
 * Map camera callback. Whether the animation finishes or is cancelled, it selects the filtered
 * restaurant whose id equals the marker tag as a string.
 */
package com.zalvanix.screens.home

import com.zalvanix.utils.maps.RestaurantMarker
import com.google.android.gms.maps.GoogleMap

/**
 * Both callbacks select the restaurant that belongs to [marker].
 */
internal class RestaurantMarkerCallback(
    private val fragment: HomeFragment,
    private val marker: RestaurantMarker?
) : GoogleMap.CancelableCallback {

    override fun onFinish() {
        // If no restaurant matches, the selected restaurant becomes null but the marker is still
        // passed on.
        fragment.viewModel.setSelectedRestaurant(
            fragment.viewModel.liveValue.filteredRestaurants.find { it.restaurantId == marker?.tag.toString() },
            marker
        )
    }

    override fun onCancel() {
        fragment.viewModel.setSelectedRestaurant(
            fragment.viewModel.liveValue.filteredRestaurants.find { it.restaurantId == marker?.tag.toString() },
            marker
        )
    }

}
