/*
 * Handles list view clicks according to an action code fixed at construction. Code 0 flips the
 * current restaurant's description expansion, 1 updates the opening hours and 2 opens the
 * restaurant's website. Any other value calls d with the contact screen id and navigationCommands.
 */
package com.zalvanix.screens.listview

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zalvanix.R

class ListViewClickListener(private val fragment: ListViewFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                val viewModel = fragment.viewModel
                val restaurant = viewModel.currentState.restaurant()
                // With no restaurant this is false and the copy below is null, so setRestaurant
                // gets null. Otherwise it is the inverse of the current flag.
                val isDescriptionExtended = restaurant != null && !restaurant.isDescriptionExtended
                viewModel.updateState(viewModel.currentState.setRestaurant(
                    viewModel.currentState.restaurant()?.copy(isDescriptionExtended = isDescriptionExtended)))
            }
            1 -> fragment.updateOpeningHours()
            2 -> {
                // startActivity throws when no app can handle the view intent, so the catch logs
                // the error instead of crashing.
                try {
                    fragment.viewModel.currentState.restaurant()?.websiteLink?.let { url ->
                        val normalUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) "https://$url"
                        else url

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(normalUrl))
                        fragment.startActivity(intent)
                    }
                } catch (ex: Exception) {
                    fragment.logger.error("Can open the restaurant url", ex)
                }
            }
            else -> androidx.appcompat.widget.d_2.d(R.id.showContactUsScreen, fragment.viewModel.navigationCommands)
        }
    }
}
