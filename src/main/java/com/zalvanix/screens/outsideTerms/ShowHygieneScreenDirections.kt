/*
 * Navigation to the hygiene screen carrying one flag, put in the Bundle under the key "isEnglish".
 * toString prints it under the ShowHygieneScreen name rather than the class name.
 */
package com.zalvanix.screens.outsideTerms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

public data class ShowHygieneScreenDirections(
  public val isEnglish: Boolean,
) : NavDirections {
  public override val actionId: Int = R.id.showHygieneScreen

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isEnglish", this.isEnglish)
      return result
    }

  public override fun toString(): String = "ShowHygieneScreen(isEnglish=$isEnglish)"
}
