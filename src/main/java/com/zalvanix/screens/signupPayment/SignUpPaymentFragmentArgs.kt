/*
 * Rebuilds the sign-up payment fragment's navigation arguments from a bundle. Both keys are
 * required: the boolean global flag and the kamasys data, whose value may be null.
 */
package com.zalvanix.screens.signupPayment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalvanix.screens.splash.KamasysData

import java.io.Serializable

data class SignUpPaymentFragmentArgs(
    val isGlobal: Boolean, 
    val kamasysData: KamasysData?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpPaymentFragmentArgs {
            // The class loader is set first so that reading app classes such as KamasysData out of
            // the bundle can resolve them.
            bundle.setClassLoader(SignUpPaymentFragmentArgs::class.java.classLoader)
            val __isGlobal : Boolean
            // containsKey is checked because getBoolean returns false for a missing key, which
            // would hide a missing argument.
            if (bundle.containsKey("isGlobal")) {
                __isGlobal = bundle.getBoolean("isGlobal")
            } else {
                throw IllegalArgumentException("Required argument \"isGlobal\" is missing and does not have an android:defaultValue")
            }
            val __kamasysData : KamasysData?
            if (bundle.containsKey("kamasysData")) {
                // The check is on the class, so a KamasysData that is neither Parcelable nor
                // Serializable fails whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java) || Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException.
                    __kamasysData = bundle.get("kamasysData") as KamasysData?
                } else {
                    throw UnsupportedOperationException(KamasysData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"kamasysData\" is missing and does not have an android:defaultValue")
            }
            return SignUpPaymentFragmentArgs(__isGlobal, __kamasysData)
        }
    }
}
