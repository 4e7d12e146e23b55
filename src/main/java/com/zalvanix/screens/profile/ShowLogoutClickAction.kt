/*
 * On click, passes the logout dialog's destination id and the view model's navController to d_2.d.
 */
package com.zalvanix.screens.profile

import android.view.View
import androidx.appcompat.widget.d_2
import com.zalvanix.R

class ShowLogoutClickAction(private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        d_2.d(
            R.id.showLogoutDialog,
            fragment.viewModel.navController
        )
    }
}
