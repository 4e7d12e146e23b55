/*
 * On click, opens this app's system details screen and passes it to the given launcher, so the
 * result returns to that launcher's callback.
 */
package com.zalvanix.screens.profile

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher

class OpenAppSettingsClickAction(
    private val settingsLauncher: ActivityResultLauncher<Intent>,
    private val fragment: ProfileFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // fromParts with a null fragment gives "package:" followed by the app's package name.
            data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        }
        settingsLauncher.launch(intent)
    }
}
