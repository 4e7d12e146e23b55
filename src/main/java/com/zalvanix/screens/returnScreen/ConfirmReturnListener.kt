/*
 * Handles a click on the return confirmation screen by posting an "update" CustomEvent, marking
 * the session helper as confirmed, and sending the navigator to the dashboard.
 */
package com.zalvanix.screens.returnScreen

import android.view.View
import com.zalvanix.R
import com.zalvanix.utils.CustomEvent
import navigation.navigateToDestination
import org.greenrobot.eventbus.EventBus

class ConfirmReturnListener(private val fragment: ReturnConfirmationFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        EventBus.getDefault().post(CustomEvent("update"))
        fragment.sessionHelper.confirmed = true
        fragment.viewModel.navigator.navigateToDestination(R.id.dashboardFragment)
    }
}
