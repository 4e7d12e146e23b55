package com.zalvanix.screens.home

import androidx.navigation.NavDirections
import com.zalvanix.domain.models.RelevoRestaurantDelivery

/**
 * Navigation directions out of the map screen.
 */
object HomeFragmentDirections {
    fun showDeliveryDialog(delivery: RelevoRestaurantDelivery): NavDirections =
        HomeFragmentDirectionsShowDeliveryDialog(delivery)
}
