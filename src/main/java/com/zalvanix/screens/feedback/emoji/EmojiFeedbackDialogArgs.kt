/*
 * Rebuilds the dialog's typed arguments from a Bundle, requiring a non-null eventKey and throwing
 * otherwise.
 */
package com.zalvanix.screens.feedback.emoji

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class EmojiFeedbackDialogArgs(public val eventKey: EventKey) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EmojiFeedbackDialogArgs {
            // Points the bundle at this class's loader so the stored enum can be read back from
            // its serialized form.
            bundle.setClassLoader(EmojiFeedbackDialogArgs::class.java.getClassLoader())
            val __eventKey : EventKey?
            if (bundle.containsKey("eventKey")) {
                // EventKey is an enum, and every Kotlin enum implements java.io.Serializable, so
                // this check passes for it.
                if (Parcelable::class.java.isAssignableFrom(EventKey::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventKey::class.java)) {
                    __eventKey = bundle.get("eventKey") as EventKey?
                } else {
                    throw UnsupportedOperationException(EventKey::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a stored null both end in IllegalArgumentException, so
                // returned args always hold a key.
                if (__eventKey == null) {
                    throw IllegalArgumentException("Argument \"eventKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventKey\" is missing and does not have an android:defaultValue")
            }
            return EmojiFeedbackDialogArgs(__eventKey)
        }
    }
}
