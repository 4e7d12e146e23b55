/*
 * Navigation action to the dashboard destination that asks for the nature score tab (showHNSTab
 * true) and passes the score type to show.
 */
package com.zalvanix.navigation_dashboard_graph

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.returnScreen.ScoreType

/** Opens the dashboard on its nature score ("HNS") tab. */
data class ShowViewHNSFragment(val scoreType: ScoreType) : NavDirections {
    override val actionId: Int = R.id.dashboardFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("showHNSTab", true)
            // ScoreType is an enum, and enums are Serializable, so putSerializable accepts it.
            putSerializable("scoreType", scoreType)
        }
}
