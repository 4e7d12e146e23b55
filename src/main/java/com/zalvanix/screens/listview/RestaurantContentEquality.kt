/*
 * Treats two restaurants as having the same content when restaurantId, isPromotedRestaurant and
 * promotions all match, ignoring every other field, such as name or distance.
 */
package com.zalvanix.screens.listview

import com.zalvanix.domain.models.RelevoRestaurant

object RestaurantContentEquality : (RelevoRestaurant, RelevoRestaurant) -> Boolean {
    override fun invoke(left: RelevoRestaurant, right: RelevoRestaurant): Boolean {
        return left.restaurantId == right.restaurantId
                && left.isPromotedRestaurant == right.isPromotedRestaurant
                && left.promotions == right.promotions
    }
}
