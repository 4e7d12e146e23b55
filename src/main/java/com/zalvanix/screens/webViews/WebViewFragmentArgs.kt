/*
 * Rebuilds the web view screen's arguments from its navigation Bundle. Both title and url are
 * required.
 */
package com.zalvanix.screens.webViews

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val title: String,
  val url: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // Sets the class loader before any read, so values are unpacked with this app's classes.
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      // An absent or null title or url throws IllegalArgumentException, since neither has a
      // default.
      val __title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing and does not have an android:defaultValue" }
      val __url = requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing and does not have an android:defaultValue" }
      return WebViewFragmentArgs(__title, __url)
    }
  }
}
