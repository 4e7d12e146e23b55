/*
 * Click action that hands the meta category dialog's destination id and the view model's
 * navigation event to d_2.d.
 */
package com.zalvanix.screens.home

import android.view.View
import androidx.appcompat.widget.d_2
import com.zalvanix.R

/**
 * Opens the meta category selection dialog.
 */
internal class ShowMetaCategoryDialogAction(
    val homeFragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        d_2.d(R.id.showSelectMetaCategoryDialog, homeFragment.viewModel.navigationEvent)
    }
}
