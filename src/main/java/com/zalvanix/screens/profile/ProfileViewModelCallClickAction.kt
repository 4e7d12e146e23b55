/*
 * On click, calls clearSubscriptions on the fragment's view model; the view is ignored.
 */
package com.zalvanix.screens.profile

import android.view.View

class ProfileViewModelCallClickAction(private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.viewModel.clearSubscriptions()
    }
}
