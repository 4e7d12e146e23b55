/*
 * On a click, calls d with the select-meta-category dialog id and the view model's
 * navigationCommands.
 */
package com.zalvanix.screens.listview

import android.view.View
import com.zalvanix.R

class MetaCategoryClickHandler(private val fragment: ListViewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        androidx.appcompat.widget.d_2.d(R.id.showSelectMetaCategoryDialog, fragment.viewModel.navigationCommands)
    }
}
