/*
 * View click handler that calls navigateBack on the notifications fragment's view model.
 */
package com.zalvanix.screens.notifications

import android.view.View

class ReloadOnClickLambda(val fragment: NotificationsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.navigateBack()
    }
}
