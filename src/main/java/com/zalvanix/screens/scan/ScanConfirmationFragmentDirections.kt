/*
 * Builds the navigation action that opens the emoji feedback dialog, carrying one EventKey
 * argument. The class cannot be instantiated, and callers get a NavDirections only through the
 * companion factory. The key is packed into a Bundle under "eventKey" each time arguments is read.
 */
package com.zalvanix.screens.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.feedback.emoji.EventKey
import java.io.Serializable

class ScanConfirmationFragmentDirections private constructor() {
  /**
   * As a data class, two directions are equal when their event keys are equal.
   */
  private data class ShowEmojiFeedbackDialog(
    public val eventKey: EventKey,
  ) : NavDirections {
    public override val actionId: Int = R.id.showEmojiFeedbackDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime, with Parcelable taking priority over Serializable. If
        // EventKey is neither, the exception is thrown when arguments is read, not when the
        // directions are created.
        if (Parcelable::class.java.isAssignableFrom(EventKey::class.java)) {
          result.putParcelable("eventKey", this.eventKey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventKey::class.java)) {
          result.putSerializable("eventKey", this.eventKey as Serializable)
        } else {
          throw UnsupportedOperationException(EventKey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun showEmojiFeedbackDialog(eventKey: EventKey): NavDirections =
        ShowEmojiFeedbackDialog(eventKey)
  }
}
