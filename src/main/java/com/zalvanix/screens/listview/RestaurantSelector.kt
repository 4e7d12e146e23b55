package com.zalvanix.screens.listview

import androidx.activity.l_2
import com.zalvanix.domain.models.RelevoRestaurant

/**
 * What a tap on a restaurant tile calls (see [RestaurantClickListener]): [logger] logs the choice,
 * then [onRestaurantSelected] selects it.
 */
class RestaurantSelector(@JvmField val onRestaurantSelected: (RelevoRestaurant) -> Unit) {
    @JvmField val logger = SelectionLogger()

    class SelectionLogger {
        private val log = l_2.e(RestaurantSelector::class.java)

        fun logSelection(restaurant: RelevoRestaurant) = log.debug("Selected restaurant = ${restaurant.restaurantId}")
    }
}
