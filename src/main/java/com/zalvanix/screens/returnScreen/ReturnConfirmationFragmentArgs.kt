/*
 * Reads this screen's navigation arguments out of a Bundle: the scanned item list and two float
 * scores. All three keys are required. A missing key throws IllegalArgumentException. The list may
 * still be null if the key is present with a null value.
 */
package com.zalvanix.screens.returnScreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.utils.ScanItemList
import java.io.Serializable

data class ReturnConfirmationFragmentArgs(
    val selectedList: ScanItemList?,
    val natureIndex: Float,
    val returnPercent: Float,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnConfirmationFragmentArgs {
            // The class loader is set first so the custom ScanItemList type can be unmarshalled.
            bundle.setClassLoader(ReturnConfirmationFragmentArgs::class.java.classLoader)
            var _arg_selectedList: ScanItemList? = null
            if (bundle.containsKey("selectedList")) {
                // The list is read only if its type implements Parcelable or Serializable;
                // otherwise UnsupportedOperationException is thrown before the read.
                if (!Parcelable::class.java.isAssignableFrom(ScanItemList::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ScanItemList::class.java)
                ) {
                    throw UnsupportedOperationException(
                        (ScanItemList::class.java.name + " must implement Parcelable or Serializable or must be an Enum."),
                    )
                }
                _arg_selectedList = bundle.get("selectedList") as ScanItemList?
            } else {
                throw IllegalArgumentException("Required argument \"selectedList\" is missing and does not have an android:defaultValue")
            }
            val _arg_natureIndex: Float
            if (bundle.containsKey("natureIndex")) {
                // The float keys have no fallback. The fragment treats -1f as "not passed", so a
                // caller must store -1f to mean absent.
                _arg_natureIndex = bundle.getFloat("natureIndex")
            } else {
                throw IllegalArgumentException("Required argument \"natureIndex\" is missing and does not have an android:defaultValue")
            }
            val _arg_returnPercent: Float
            if (bundle.containsKey("returnPercent")) {
                _arg_returnPercent = bundle.getFloat("returnPercent")
            } else {
                throw IllegalArgumentException("Required argument \"returnPercent\" is missing and does not have an android:defaultValue")
            }
            return ReturnConfirmationFragmentArgs(_arg_selectedList, _arg_natureIndex, _arg_returnPercent)
        }
    }
}
