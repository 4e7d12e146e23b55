/*
 * On a restaurant pick, calls the fragment's toggleBottomSheet with false and ignores the picked
 * restaurant.
 */
package com.zalvanix.screens.listview

import com.zalvanix.domain.models.RelevoRestaurant

class RestaurantPickHandler(private val fragment: ListViewFragment) : (RelevoRestaurant) -> Unit {
    override fun invoke(requestedRestaurant: RelevoRestaurant) {
        ListViewFragment.toggleBottomSheet(fragment, false)
    }
}
