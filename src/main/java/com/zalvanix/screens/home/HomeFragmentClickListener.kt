/*
 * Handles clicks for the home fragment according to its fixed kind. It flips a flag in the view
 * model's live value, calls the fragment's hours toggle, or launches a view intent for the
 * selected restaurant's link.
 */
package com.zalvanix.screens.home

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Click listener of [HomeFragment]: [kind] 0 toggles the restaurant description, 1 toggles the
 * opening hours and any other value opens the restaurant's website.
 */
internal class HomeFragmentClickListener(
    private val homeFragment: HomeFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> homeFragment.viewModel.apply {
                val selectedRes = liveValue.selectedRestaurant

                // This is true only when a restaurant is selected and its description is not
                // extended. With no selection it is false, and the copy still holds a null
                // restaurant.
                val isDescriptionExtended = selectedRes?.isDescriptionExtended == false

                liveValue = liveValue.copy(
                    selectedRestaurant = selectedRes?.copy(isDescriptionExtended = isDescriptionExtended)
                )
            }

            1 -> homeFragment.toggleOpeningHours()

            else -> {
                try {
                    homeFragment.viewModel.liveValue.selectedRestaurant?.websiteLink?.let {
                        val url =
                            if (!it.startsWith("http://") && !it.startsWith("https://")) "https://$it" else it

                        homeFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                } catch (e: Exception) {
                    homeFragment.logger.d("Can open the restaurant url", e)
                }
            }
        }
    }

}
