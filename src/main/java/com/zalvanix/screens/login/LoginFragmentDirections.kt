/*
 * Builds the navigation actions the login screen can take, each pairing a fixed destination id
 * with a Bundle of its fields that is rebuilt on every read of arguments. kamasysData is stored as
 * Parcelable or Serializable depending on what the KamasysData class implements. The check is made
 * on the class, not the value, so a null kamasysData is still written under its key.
 */
package com.zalvanix.screens.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

class LoginFragmentDirections {
  internal data class ShowDashboardScreen(
      val kamasysData: KamasysData? = null,
      val isFromNotification: Boolean = false,
      val isRecreated: Boolean = false,
      val showHNSTab: Boolean = false,
      val openScanner: Boolean = false,
      val openQrCodeDialog: Boolean = false,
      val deepLinkUriString: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.showDashboardScreen

    override val arguments: Bundle get() = Bundle().apply {
      // If KamasysData implements neither interface, no kamasysData entry is written and the other
      // arguments are still returned.
      if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java)) {
        putParcelable("kamasysData", kamasysData as Parcelable?)
      }
      else if (Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
        putSerializable("kamasysData", kamasysData as Serializable?)
      } 
      // With all defaults, the bundle holds false for the five flags and null for
      // deepLinkUriString.
      putBoolean("isFromNotification", this@ShowDashboardScreen.isFromNotification)
      putBoolean("isRecreated", this@ShowDashboardScreen.isRecreated)
      putBoolean("showHNSTab", this@ShowDashboardScreen.showHNSTab)
      putBoolean("openScanner", this@ShowDashboardScreen.openScanner)
      putBoolean("openQrCodeDialog", this@ShowDashboardScreen.openQrCodeDialog)
      putString("deepLinkUriString", this@ShowDashboardScreen.deepLinkUriString)
    }

    fun b(): Int = actionId
  }

  internal data class ShowSignUpScreen(
    val kamasysData: KamasysData?
  ) : NavDirections {
    override val actionId: Int = R.id.showSignUpScreen

    override val arguments: Bundle get() = Bundle().apply {
      if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java)) {
        putParcelable("kamasysData", kamasysData as Parcelable?)
      }
      else if (Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
        putSerializable("kamasysData", kamasysData as Serializable?)
      }
      else {
        // Unlike ShowDashboardScreen, an unsupported KamasysData type throws here, on each read of
        // arguments rather than at construction.
        throw UnsupportedOperationException(KamasysData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }

    fun b(): Int = actionId
  }
}
