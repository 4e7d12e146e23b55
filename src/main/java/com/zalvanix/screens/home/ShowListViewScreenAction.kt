/*
 * Click action that clears the selected restaurant and marker, then hands the list view
 * destination id and the navigation event to d_2.d.
 */
package com.zalvanix.screens.home

import android.view.View
import androidx.appcompat.widget.d_2
import com.zalvanix.R

internal class ShowListViewScreenAction(
    private val homeFragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // deselect the restaurant before opening the list view
        homeFragment.viewModel.setSelectedRestaurant(null, null)
        d_2.d(R.id.showListViewScreen, homeFragment.viewModel.navigationEvent)
    }
}
