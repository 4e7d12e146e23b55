/*
 * Reads the return screen's one required argument, a ScanItemsResponse stored under
 * "assignedItems", back out of the Bundle handed to the fragment.
 */
package com.zalvanix.screens.returnScreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.utils.ScanItemsResponse
import java.io.Serializable

data class ReturnFragmentArgs(
  val assignedItems: ScanItemsResponse,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReturnFragmentArgs {
      // The class loader lets the Bundle rebuild the app's own Parcelable or Serializable type.
      bundle.setClassLoader(ReturnFragmentArgs::class.java.classLoader)
      val __assignedItems : ScanItemsResponse?
      if (bundle.containsKey("assignedItems")) {
        if (Parcelable::class.java.isAssignableFrom(ScanItemsResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(ScanItemsResponse::class.java)) {
          __assignedItems = bundle.get("assignedItems") as ScanItemsResponse?
        } else {
          throw UnsupportedOperationException(ScanItemsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a stored null both end in IllegalArgumentException, so a returned
        // instance always holds a non-null response.
        if (__assignedItems == null) {
          throw IllegalArgumentException("Argument \"assignedItems\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assignedItems\" is missing and does not have an android:defaultValue")
      }
      return ReturnFragmentArgs(__assignedItems)
    }
  }
}
