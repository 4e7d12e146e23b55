/*
 * Builds the navigation action that opens the dashboard screen and packs its optional arguments
 * into a Bundle. The nested data class supplies a fixed action id and, each time its arguments are
 * read, a fresh Bundle holding the typed fields under string keys. Every field has a default, so a
 * caller sets only what the target screen needs.
 */
package com.zalvanix.screens.profileCreatedSuccessfully

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

class ProfileCreatedSuccessfullyFragmentDirections {
    private data class ShowDashboardScreen(
        val kamasysData: KamasysData? = null,
        val isFromNotification: Boolean = false,
        val isRecreated: Boolean = false,
        val showHNSTab: Boolean = false,
        val openScanner: Boolean = false,
        val openQrCodeDialog: Boolean = false,
        val deepLinkUriString: String? = null,
    ) : NavDirections {
        /**
         * The id that the navigation controller resolves against its graph; the arguments below
         * travel with it.
         */
        override val actionId: Int = R.id.showDashboardScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The kamasysData key is written only if KamasysData implements Parcelable or
                // Serializable; if it implements neither, the key is left out without error.
                if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java)) {
                    result.putParcelable("kamasysData", this.kamasysData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
                    result.putSerializable("kamasysData", this.kamasysData as Serializable?)
                }
                result.putBoolean("isFromNotification", this.isFromNotification)
                result.putBoolean("isRecreated", this.isRecreated)
                result.putBoolean("showHNSTab", this.showHNSTab)
                result.putBoolean("openScanner", this.openScanner)
                result.putBoolean("openQrCodeDialog", this.openQrCodeDialog)
                // A null deep link is still stored under its key, so the receiver reads null
                // rather than a missing key.
                result.putString("deepLinkUriString", this.deepLinkUriString)
                return result
            }
    }
}
