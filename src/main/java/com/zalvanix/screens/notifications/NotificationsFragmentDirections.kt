/*
 * Builds the navigation actions from the notifications list. One opens a web view with a "url"
 * string, and the other opens the notification dialog with a Notification. Each action pairs a
 * destination id with an arguments Bundle that is built fresh on every read. The companion
 * functions are the only way to create these actions, since both classes are private.
 */
package com.zalvanix.screens.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.utils.Notification
import java.io.Serializable

class NotificationsFragmentDirections private constructor() {
  private data class ShowWebViewLogoScreen(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.showWebViewLogoScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored under "url", the key the web view destination reads its address from.
        result.putString("url", this.url)
        return result
      }
  }

  private data class ShowNotificationDialog(
    val notification: Notification
  ) : NavDirections {
    override val actionId: Int = R.id.showNotificationDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable. The "notification" key matches the one NotificationDialogArgs.fromBundle
        // reads.
        if (Parcelable::class.java.isAssignableFrom(Notification::class.java)) {
          result.putParcelable("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Notification::class.java)) {
          result.putSerializable("notification", this.notification as Serializable)
        } else {
          throw UnsupportedOperationException(Notification::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun showWebViewLogoScreen(url: String): NavDirections = ShowWebViewLogoScreen(url)

    fun showNotificationDialog(notification: Notification): NavDirections =
        ShowNotificationDialog(notification)
  }
}
