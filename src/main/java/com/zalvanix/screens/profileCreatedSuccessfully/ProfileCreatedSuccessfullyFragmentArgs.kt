/*
 * Rebuilds this screen's navigation arguments from a Bundle and requires both keys to be present.
 * kamasysData may still hold null, while isAddedPaymentMethod is read as a Boolean.
 */
package com.zalvanix.screens.profileCreatedSuccessfully

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

data class ProfileCreatedSuccessfullyFragmentArgs(
  val kamasysData: KamasysData?,
  val isAddedPaymentMethod: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileCreatedSuccessfullyFragmentArgs {
      // Setting the class loader lets the bundle unpack KamasysData using the app's own classes.
      bundle.classLoader = ProfileCreatedSuccessfullyFragmentArgs::class.java.classLoader
      val __kamasysData : KamasysData?
      if (bundle.containsKey("kamasysData")) {
        // The check tests the type, not the stored value. If KamasysData were neither Parcelable
        // nor Serializable, every call would throw.
        if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java) ||
            Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
          __kamasysData = bundle.get("kamasysData") as KamasysData?
        } else {
          throw UnsupportedOperationException(KamasysData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws instead of falling back to a default, and the same rule applies to
        // isAddedPaymentMethod.
        throw IllegalArgumentException("Required argument \"kamasysData\" is missing and does not have an android:defaultValue")
      }
      val __isAddedPaymentMethod : Boolean
      if (bundle.containsKey("isAddedPaymentMethod")) {
        __isAddedPaymentMethod = bundle.getBoolean("isAddedPaymentMethod")
      } else {
        throw IllegalArgumentException("Required argument \"isAddedPaymentMethod\" is missing and does not have an android:defaultValue")
      }
      return ProfileCreatedSuccessfullyFragmentArgs(__kamasysData, __isAddedPaymentMethod)
    }
  }
}
