/*
 * Rebuilds the dialog's typed arguments from a Bundle and requires a non-null "notification"
 * entry. fromBundle first sets the class loader, then checks that Notification is Parcelable or
 * Serializable. It throws IllegalArgumentException when the key is missing or holds null.
 */
package com.zalvanix.screens.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvanix.utils.Notification
import java.io.Serializable

data class NotificationDialogArgs(
    val notification: Notification
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDialogArgs {
            // Setting this class loader lets the bundle find the Notification class when it reads
            // back the stored value.
            bundle.classLoader = NotificationDialogArgs::class.java.classLoader
            val __notification : Notification?
            if (bundle.containsKey("notification")) {
                // bundle.get returns the stored entry whichever of the two interfaces Notification
                // implements, so one cast covers both cases.
                if (Parcelable::class.java.isAssignableFrom(Notification::class.java) || Serializable::class.java.isAssignableFrom(Notification::class.java)) {
                    __notification = bundle.get("notification") as Notification?
                } else {
                    throw UnsupportedOperationException(Notification::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__notification == null) {
                    throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            return NotificationDialogArgs(__notification)
        }
    }
}
