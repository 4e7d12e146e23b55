/*
 * Rebuilds the select-payment screen's navigation arguments from a Bundle. fromBundle requires the
 * "kamasysData" key and casts its stored value, which may be null, into a
 * SelectPaymentFragmentArgs.
 */
package com.zalvanix.screens.selectPayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

data class SelectPaymentFragmentArgs(
    val kamasysData: KamasysData?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPaymentFragmentArgs {
            // The class loader is set before reading so that Parcelable values of app classes can
            // be unmarshalled.
            bundle.classLoader = SelectPaymentFragmentArgs::class.java.classLoader
            val __kamasysData : KamasysData?
            if (bundle.containsKey("kamasysData")) {
                // If KamasysData were neither Parcelable nor Serializable, a present key would
                // still throw here.
                if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java) ||
                        Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
                    __kamasysData = bundle.get("kamasysData") as KamasysData?
                } else {
                    throw UnsupportedOperationException(KamasysData::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                // A missing key throws because this argument has no default.
                throw IllegalArgumentException("Required argument \"kamasysData\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return SelectPaymentFragmentArgs(__kamasysData)
        }
    }
}
