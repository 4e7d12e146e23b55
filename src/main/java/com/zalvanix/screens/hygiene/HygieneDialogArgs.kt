/*
 * Typed holder for the dialog's single Boolean argument, rebuilt from the fragment's arguments
 * Bundle.
 */
package com.zalvanix.screens.hygiene

import android.os.Bundle
import androidx.navigation.NavArgs

data class HygieneDialogArgs(
    val isEnglish: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HygieneDialogArgs = bundle.run {
            classLoader = HygieneDialogArgs::class.java.classLoader
            // Fails on a missing key rather than let getBoolean quietly return false.
            require(containsKey("isEnglish")) { "Required argument \"isEnglish\" is missing and does not have an android:defaultValue" }
            val isEnglish = getBoolean("isEnglish")

            HygieneDialogArgs(isEnglish)
        }
    }
}
