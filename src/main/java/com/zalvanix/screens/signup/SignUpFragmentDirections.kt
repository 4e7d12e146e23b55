/*
 * Supplies the navigation actions that leave the sign-up screen; the only one leads to the login
 * screen. The private constructor means callers obtain actions only through the companion factory.
 * The data class gives equality by kamasysData, and each read of `arguments` builds a Bundle
 * storing the data by whichever serialization interface its class implements.
 */
package com.zalvanix.screens.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData
import java.io.Serializable

class SignUpFragmentDirections private constructor() {
  private data class ShowLoginScreen(
    val kamasysData: KamasysData?
  ) : NavDirections {
    /**
     * Resolved once at construction, unlike the getter used by the payment action.
     */
    override val actionId: Int = R.id.showLoginScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Only one key is written, so the login screen receives no isGlobal flag.
        if (Parcelable::class.java.isAssignableFrom(KamasysData::class.java)) {
          result.putParcelable("kamasysData", this.kamasysData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KamasysData::class.java)) {
          result.putSerializable("kamasysData", this.kamasysData as Serializable?)
        } else {
          throw UnsupportedOperationException(KamasysData::class.java.toString() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returned as the NavDirections interface, which keeps the concrete class private.
     */
    fun actionShowLoginScreen(kamasysData: KamasysData?): NavDirections =
        ShowLoginScreen(kamasysData)
  }
}
