/*
 * Ignores the clicked view and calls the view model's showEmojiFeedbackOrBackToDashboard.
 */
package com.zalvanix.screens.scan

import android.view.View

class ScanFragmentViewAction constructor(
        private val fragment: ScanFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.showEmojiFeedbackOrBackToDashboard()
    }
}
