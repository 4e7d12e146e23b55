/*
 * Shows a restaurant's opening hours for seven days, starting with today. setHours rotates the
 * input list so that today's entry comes first and fills missing days with closed placeholders. It
 * then writes each day's name and hours into seven fixed pairs of TextViews from the inflated
 * layout.
 */
package com.zalvanix.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvanix.R
import com.zalvanix.domain.models.RelevoRestaurantOpeningPeriods
import java.util.Calendar
import java.util.Date

class OpeningHoursView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0) {

    /**
     * Set once at construction, so "today" is the day the view was created, not the day setHours
     * runs.
     */
    private val calendar: Calendar = Calendar.getInstance()

    init {
        calendar.time = Date()
        LayoutInflater.from(context).inflate(R.layout.opening_hours_layout, this, true)
    }

    fun setHours(openingPeriods: List<RelevoRestaurantOpeningPeriods>) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this gives 0 for Sunday up to 6 for
        // Saturday. Entries of the input list are picked by that same position.
        var currentDayOfWeek = calendar[Calendar.DAY_OF_WEEK] - 1

        val updatedOpeningPeriods = arrayListOf<RelevoRestaurantOpeningPeriods>()
        for (i in 0..6) {
            // On a Wednesday (3) this visits days 3, 4, 5, 6, 0, 1, 2. A list too short to hold
            // that index yields an empty placeholder, which is shown as closed.
            val day = (currentDayOfWeek + i) % 7
            val dayOfWeekText = openingPeriods.getOrNull(day)
                ?: RelevoRestaurantOpeningPeriods(emptyList(), day)
            updatedOpeningPeriods.add(dayOfWeekText)
        }

        for ((index, item) in updatedOpeningPeriods.withIndex()) {
            // The name resource is looked up by item.day, so day 3 reads day_of_week_3 and
            // resources day_of_week_0 to day_of_week_6 must exist. A missing one gives id 0, and
            // getString then throws.
            val dayOfWeekName = context.getString(
                resources.getIdentifier(
                    "day_of_week_" + item.day,
                    "string",
                    context.packageName
                )
            )
            // Null or empty periods show the closed text. Several periods go on separate lines,
            // for example "11:00 - 14:00" above "17:00 - 22:00".
            val hoursText = item.periods?.takeIf { it.isNotEmpty() }
                ?.joinToString("\n") { it.openTime + " - " + it.closeTime } ?: context.getString(
                R.string.closed
            )
            when (index) {
                0 -> {
                    findViewById<TextView>(R.id.firstDayName).text = dayOfWeekName
                    findViewById<TextView>(R.id.firstDayHours).text = hoursText
                }
                1 -> {
                    findViewById<TextView>(R.id.secondDayName).text = dayOfWeekName
                    findViewById<TextView>(R.id.secondDayHours).text = hoursText
                }
                2 -> {
                    findViewById<TextView>(R.id.thirdDayName).text = dayOfWeekName
                    findViewById<TextView>(R.id.thirdDayHours).text = hoursText
                }
                3 -> {
                    findViewById<TextView>(R.id.fourthDayName).text = dayOfWeekName
                    findViewById<TextView>(R.id.fourthDayHours).text = hoursText
                }
                4 -> {
                    findViewById<TextView>(R.id.fifthDayName).text = dayOfWeekName
                    findViewById<TextView>(R.id.fifthDayHours).text = hoursText
                }
                5 -> {
                    findViewById<TextView>(R.id.sixthDayName).text = dayOfWeekName
                    findViewById<TextView>(R.id.sixthDayHours).text = hoursText
                }
                6 -> {
                    findViewById<TextView>(R.id.seventhDayName).text = dayOfWeekName
                    findViewById<TextView>(R.id.seventhDayHours).text = hoursText
                }
            }
        }
    }
}
