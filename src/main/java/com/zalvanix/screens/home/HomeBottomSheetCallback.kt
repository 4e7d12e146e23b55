/*
 * Reacts to state changes of the home bottom sheet. It records in the session whether the sheet is
 * expanded or half expanded. When the sheet collapses, it also clears the selected restaurant and
 * resets the opening hours section.
 */
package com.zalvanix.screens.home

import android.view.View
import android.widget.ImageButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalvanix.R
import com.zalvanix.customViews.OpeningHoursView
import session.SessionHelper

class HomeBottomSheetCallback(
    private val fragment: HomeFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // don't do anything when the user is sliding the bottom sheet around
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        SessionHelper.isBottomSheetExpanded = (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED)
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Only a collapsed sheet turns auto expansion back on; every other state,
                // including dragging and settling, turns it off.
                fragment.shouldAutoExpandSheet = true

                fragment.viewModel.setSelectedRestaurant(null, null)

                // Hides the opening hours view and sets its toggle image back to zero rotation,
                // for each view that is found.
                fragment.findCachedView<OpeningHoursView>(R.id.restaurantOpeningHours)?.let { ohView ->
                    ohView.visibility = View.GONE
                }
                fragment.findCachedView<ImageButton>(R.id.restaurantHoursImage)?.let { ihView ->
                    ihView.rotation = 0f
                }
            }
            else -> fragment.shouldAutoExpandSheet = false
        }
    }
}
