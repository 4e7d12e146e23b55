/*
 * Rebuilds the sign-up screen's navigation argument from a Bundle. The "kamasysData" key is
 * required, but its value may be null. A missing key throws IllegalArgumentException, and a
 * KamasysData class that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package com.zalvanix.screens.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

data class SignUpFragmentArgs(
  val kamasysData: KamasysData?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
      // The class loader is set first so the bundle can instantiate KamasysData when the value is
      // read.
      bundle.setClassLoader(SignUpFragmentArgs::class.java.classLoader)
      val __kamasysData : KamasysData?
      if (bundle.containsKey("kamasysData")) {
        if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java) ||
            Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
          // A stored null passes the cast and yields args with null data.
          __kamasysData = bundle.get("kamasysData") as KamasysData?
        } else {
          throw UnsupportedOperationException(KamasysData::class.java.toString() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is treated differently from a key that is present with a null value.
        throw IllegalArgumentException("Required argument \"kamasysData\" is missing and does not have an android:defaultValue")
      }
      return SignUpFragmentArgs(__kamasysData)
    }
  }
}
