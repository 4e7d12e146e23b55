/*
 * Resets the restaurant detail bottom sheet whenever it collapses, keeping the fragment's views
 * and the view model's selection in step.
 */
package com.zalvanix.screens.listview

import android.view.View
import android.widget.ImageButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalvanix.R
import com.zalvanix.customViews.OpeningHoursView

class BottomSheetStateCallback(private val fragment: ListViewFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Only the collapsed state is handled, and onSlide does nothing. The nullable casts
            // let a missing cached view be skipped, and selectRestaurant(null) clears the
            // selection.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                (fragment.findCachedViewById(R.id.restaurantOpeningHours) as OpeningHoursView?)?.visibility = View.GONE
                (fragment.findCachedViewById(R.id.restaurantHoursImage) as ImageButton?)?.rotation = 0f
                fragment.viewModel.selectRestaurant(null)
                ListViewFragment.toggleBottomSheet(fragment, true)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
