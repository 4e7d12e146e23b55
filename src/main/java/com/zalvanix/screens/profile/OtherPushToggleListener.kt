/*
 * Stores the push-or-email choice for "other" notifications when a button in its toggle group
 * becomes checked. It writes the new choice into liveValue and then asks the view model to save
 * the notification config.
 */
package com.zalvanix.screens.profile

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zalvanix.R
import com.zalvanix.utils.NotificationConfigValue

class OtherPushToggleListener(
    private val fragment: ProfileFragment
) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // Uncheck events are ignored, and so is any change while the expanded notifications layout
        // is not visible.
        if (isChecked && fragment.getViewById<LinearLayout>(R.id.notificationsExpandedLayout).visibility == View.VISIBLE) {
            // otherPushButton gives PUSH, any other checked button gives EMAIL; a null
            // notificationConfig stays null through the safe copy.
            fragment.viewModel.liveValue = fragment.viewModel.liveValue.withNotificationConfig(
                fragment.viewModel.liveValue
                    .notificationConfig?.copy(
                        other = if (checkedId == fragment.getViewById<MaterialButton>(R.id.otherPushButton).id)
                            NotificationConfigValue.PUSH
                        else
                            NotificationConfigValue.EMAIL
                )
            )
            // Runs after liveValue has been updated.
            fragment.viewModel.saveNotificationConfig()
        }
    }
}
