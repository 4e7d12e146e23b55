/*
 * Handles a tag click by making the clicked tag the only selected one.
 */
package com.zalvanix.screens.listview

import android.view.View
import com.zalvanix.domain.models.RelevoRestaurantTag

class TagSelectClickListener(val tag: RelevoRestaurantTag, val adapter: TagListAdapter): (View) -> Unit {
    override fun invoke(view: View) {
        // A click on an already selected tag does nothing. For tags A (selected) and B, clicking B
        // gives A false and B true, matched by tagId.
        if (!tag.selected) {
            val viewModel = adapter.viewModel
            // Only the clicked tag stays selected
            val tags = viewModel.currentState().tags.map {
                it.copy(selected = it.tagId == tag.tagId)
            }
            viewModel.updateState(viewModel.currentState().withTags(tags))
            viewModel.updateState(viewModel.currentState().withSelectedTag(tag))
        }
    }
}
