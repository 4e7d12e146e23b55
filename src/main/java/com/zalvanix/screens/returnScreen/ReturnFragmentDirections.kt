/*
 * Builds the navigation action from the return screen to the return confirmation screen. All three
 * arguments are optional: the selected list defaults to null and both floats default to -1.0f. The
 * arguments getter writes all of them into a new Bundle under their own names each time it is
 * read.
 */
package com.zalvanix.screens.returnScreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.utils.ScanItemList
import java.io.Serializable

class ReturnFragmentDirections private constructor() {
  public companion object {
    public fun showReturnConfirmationScreen(
      selectedList: ScanItemList? = null,
      natureIndex: Float = -1.0f,
      returnPercent: Float = -1.0f,
    ): NavDirections = ShowReturnConfirmationScreen(selectedList, natureIndex, returnPercent)
  }

  private data class ShowReturnConfirmationScreen(
    public val selectedList: ScanItemList? = null,
    public val natureIndex: Float = -1.0f,
    public val returnPercent: Float = -1.0f,
  ) : NavDirections {
    public override val actionId: Int = R.id.showReturnConfirmationScreen

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The branch depends on the declared type only, so a null selectedList is still written,
        // as a null entry under "selectedList", and is not left out.
        if (Parcelable::class.java.isAssignableFrom(ScanItemList::class.java)) {
          result.putParcelable("selectedList", this.selectedList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ScanItemList::class.java)) {
          result.putSerializable("selectedList", this.selectedList as Serializable?)
        } else {
          throw UnsupportedOperationException(ScanItemList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both floats are always written, so when the caller passes nothing the receiver finds
        // -1.0f and not a missing key.
        result.putFloat("natureIndex", this.natureIndex)
        result.putFloat("returnPercent", this.returnPercent)
        return result
      }
  }
}
