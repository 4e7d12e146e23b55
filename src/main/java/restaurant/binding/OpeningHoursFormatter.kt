/*
 * Formats one opening-hours entry as "openTime - closeTime" and can be passed as a function, as
 * the joinToString transform is.
 */
package restaurant.binding

import com.zalvanix.domain.models.RelevoRestaurantOpeningHours

object OpeningHoursFormatter : (RelevoRestaurantOpeningHours) -> String {

    override fun invoke(openingHours: RelevoRestaurantOpeningHours): String {

        return "${openingHours.openTime} - ${openingHours.closeTime}"

    }

}
