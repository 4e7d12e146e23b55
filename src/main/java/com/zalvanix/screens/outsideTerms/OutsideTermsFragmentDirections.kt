/*
 * Describes navigation to the web view logo screen. Its arguments are rebuilt on each read as a
 * Bundle holding url under the key "url".
 */
package com.zalvanix.screens.outsideTerms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

object OutsideTermsFragmentDirections {
  public data class ShowWebViewLogoScreen(
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.showWebViewLogoScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }
}
