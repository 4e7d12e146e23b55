/*
 * Builds the navigation action that opens the notification dialog from the dashboard. The
 * Notification is packed into the action's arguments under the key notification.
 */
package com.zalvanix.screens.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.utils.Notification
import java.io.Serializable

object DashboardFragmentDirections {
   internal fun showNotificationDialog(notification: Notification): NavDirections = ShowNotificationDialog(notification)

   private data class ShowNotificationDialog(
      val notification: Notification
   ) : NavDirections {
      override val actionId: Int = R.id.showNotificationDialog

      @Suppress("CAST_NEVER_SUCCEEDS")
      override val arguments: Bundle
         get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable; a fresh Bundle is built on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(Notification::class.java)) {
               result.putParcelable("notification", this.notification as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Notification::class.java)) {
               result.putSerializable("notification", this.notification as Serializable)
            } else {
               throw UnsupportedOperationException(Notification::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
         }
   }
}
