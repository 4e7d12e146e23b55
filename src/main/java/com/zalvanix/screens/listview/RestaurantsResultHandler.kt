/*
 * Applies a fetched restaurant list to view model state in up to three updates. The first sets a
 * location built from the session coordinates, the second stores the full list, and the third
 * stores the promoted subset, each copy flagged with isPromotedRestaurant.
 */
package com.zalvanix.screens.listview

import android.location.Location
import com.zalvanix.domain.models.RelevoRestaurant
import com.zalvanix.session.getSessionDouble

class RestaurantsResultHandler(private val viewModel: ListViewViewModel) : (List<RelevoRestaurant>) -> Unit {
    override fun invoke(allRestaurants: List<RelevoRestaurant>) {
        viewModel.logger.debug("Found ${allRestaurants.size} restaurants from API")

        // User location saved in the session; skipped while either coordinate is 0.0
        val latitude: Double = getSessionDouble(viewModel.userRepository, "newLatitude")
        val longitude: Double = getSessionDouble(viewModel.userRepository, "newLongitude")
        if (latitude != 0.0 && longitude != 0.0) {
            // The provider name is just a label; only these two coordinates are set.
            val currentLocation = Location("locationB")
            currentLocation.latitude = latitude
            currentLocation.longitude = longitude
            viewModel.updateState(viewModel.currentState.copy(currentLocation = currentLocation))
        }

        viewModel.updateState(viewModel.currentState.copy(restaurants = allRestaurants))
        val promotedRestaurants = allRestaurants.filter { it.promotions.isNotEmpty() }
        // A restaurant is listed here only when its promotions are non-empty. The full list keeps
        // the unflagged copies.
        viewModel.updateState(viewModel.currentState.copy(promotedRestaurants = promotedRestaurants.map { it.copy(isPromotedRestaurant = true) }))
    }
}
