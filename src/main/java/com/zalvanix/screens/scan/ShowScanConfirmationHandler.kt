/*
 * On click, ignores the view, navigates to the scan confirmation screen through the view model's
 * navigator, then posts an "update" CustomEvent on the default EventBus.
 */
package com.zalvanix.screens.scan

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.zalvanix.R
import com.zalvanix.utils.CustomEvent
import org.greenrobot.eventbus.EventBus

class ShowScanConfirmationHandler constructor(
        private val fragment: ScanFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        with(fragment) {
            viewModel.navigator.navigate(ActionOnlyNavDirections(R.id.showScanConfirmationScreen))
            EventBus.getDefault().post(CustomEvent("update"))
        }
    }
}
