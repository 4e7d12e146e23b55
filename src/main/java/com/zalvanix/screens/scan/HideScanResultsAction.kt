/*
 * Sets the view model's flag to true, then hides the scan result icon and text.
 */
package com.zalvanix.screens.scan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalvanix.R

class HideScanResultsAction constructor(
        private val fragment: ScanFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setFlag(true);
        // When the fragment has no view, these safe calls make the hiding a no-op.
        fragment.view?.findViewById<ImageView>(R.id.ivScanResults)?.visibility = View.GONE
        fragment.view?.findViewById<TextView>(R.id.tvScanResults)?.visibility = View.GONE
    }
}
