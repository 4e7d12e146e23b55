/*
 * Typed navigation arguments for SignUpTermsFragment, rebuilt from a Bundle by fromBundle. Both
 * keys must be present. kamasysData may be stored as null, but a missing key throws
 * IllegalArgumentException.
 */
package com.zalvanix.screens.signupTerms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

data class SignUpTermsFragmentArgs(
    val isAddedPaymentMethod: Boolean,
    val kamasysData: KamasysData?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpTermsFragmentArgs {
            // Setting the class loader lets the bundle unparcel KamasysData, which is one of this
            // app's own classes.
            bundle.classLoader = SignUpTermsFragmentArgs::class.java.classLoader
            val __isAddedPaymentMethod : Boolean
            if (bundle.containsKey("isAddedPaymentMethod")) {
                __isAddedPaymentMethod = bundle.getBoolean("isAddedPaymentMethod")
            } else {
                throw IllegalArgumentException("Required argument \"isAddedPaymentMethod\" is missing and does not have an android:defaultValue")
            }
            val __kamasysData : KamasysData?
            if (bundle.containsKey("kamasysData")) {
                // The value is read untyped and cast, so a stored null gives a null KamasysData
                // and a value of another type fails the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java) ||
                                    Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
                                    __kamasysData = bundle.get("kamasysData") as KamasysData?
                                } else {
                                    throw UnsupportedOperationException(KamasysData::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum.")
                                }
            } else {
                throw IllegalArgumentException("Required argument \"kamasysData\" is missing and does not have an android:defaultValue")
            }
            // The constructor order is isAddedPaymentMethod then kamasysData, the reverse of
            // ShowProfileCreatedSuccessfullyScreen.
            return SignUpTermsFragmentArgs(
                        __isAddedPaymentMethod,
                        __kamasysData
                    )
        }
    }
}
