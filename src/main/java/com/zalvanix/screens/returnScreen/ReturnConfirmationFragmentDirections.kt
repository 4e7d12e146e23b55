/*
 * Builds the navigation action from the return confirmation screen to the emoji feedback dialog,
 * putting its one event key into a new Bundle under "eventKey" each time the arguments are read.
 */
package com.zalvanix.screens.returnScreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.feedback.emoji.EventKey
import java.io.Serializable

class ReturnConfirmationFragmentDirections private constructor() {
  public companion object {
    public fun showEmojiFeedbackDialog(eventKey: EventKey): NavDirections =
        ShowEmojiFeedbackDialog(eventKey)
  }

  private data class ShowEmojiFeedbackDialog(
    public val eventKey: EventKey,
  ) : NavDirections {
    public override val actionId: Int = R.id.showEmojiFeedbackDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The branch is chosen by the declared type EventKey, not by the runtime value. Parcelable
        // is tested first, so a type implementing both interfaces is stored as a Parcelable.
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
}
