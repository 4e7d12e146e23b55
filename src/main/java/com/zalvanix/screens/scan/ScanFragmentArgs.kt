/*
 * Holds the screen's one optional navigation argument, a deep-link URI string, and rebuilds it
 * from a Bundle.
 */
package com.zalvanix.screens.scan

import android.os.Bundle
import androidx.navigation.NavArgs


data class ScanFragmentArgs(
    val deepLinkUriString: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanFragmentArgs {
            bundle.classLoader = ScanFragmentArgs::class.java.classLoader
            val __deepLinkUriString : String?
            if (bundle.containsKey("deepLinkUriString")) {
                __deepLinkUriString = bundle.getString("deepLinkUriString")
            } else {
                __deepLinkUriString = null
            }
            return ScanFragmentArgs(__deepLinkUriString)
        }
    }
}
