/*
 * Rebuilds the logo web view screen's single required url argument from its navigation Bundle.
 */
package com.zalvanix.screens.webViews

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewWithLogoFragmentArgs(
  val url: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewWithLogoFragmentArgs {
      bundle.setClassLoader(WebViewWithLogoFragmentArgs::class.java.classLoader)
      // An absent or null url throws IllegalArgumentException with this message.
      val __url = requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing and does not have an android:defaultValue" }
      return WebViewWithLogoFragmentArgs(__url)
    }
  }
}
