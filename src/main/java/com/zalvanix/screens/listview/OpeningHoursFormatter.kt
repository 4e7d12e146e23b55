/*
 * Joins a restaurant's opening and closing times into one string, opening time first, separated by
 * " - ".
 */
package com.zalvanix.screens.listview

import com.zalvanix.domain.models.RelevoRestaurantOpeningHours

object OpeningHoursFormatter : (RelevoRestaurantOpeningHours) -> String {
    override fun invoke(openingHours: RelevoRestaurantOpeningHours): String {
        return "${openingHours.openTime} - ${openingHours.closeTime}"
    }
}
