/*
 * Reads the login screen's navigation argument from a Bundle. The kamasysData key must be present
 * or fromBundle throws IllegalArgumentException, although the value stored under that key may be
 * null.
 */
package com.zalvanix.screens.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

data class LoginFragmentArgs(val kamasysData: KamasysData?) :
    NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Uses this class's loader so that a parcelled KamasysData can be rebuilt from the
            // bundle.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __kamasysData: KamasysData?
            if (bundle.containsKey("kamasysData")) {
                // The check is on the KamasysData type, not on the stored value, so its outcome is
                // the same for every bundle.
                if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java) ||
                    Serializable::class.java.isAssignableFrom(KamasysData::class.java)
                ) {
                    __kamasysData = bundle.get("kamasysData") as KamasysData?
                } else {
                    throw UnsupportedOperationException(KamasysData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"kamasysData\" is missing and does not have an android:defaultValue")
            }
            return LoginFragmentArgs(__kamasysData)
        }
    }
}
