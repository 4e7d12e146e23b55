/*
 * Declares a private NavDirections type for the show_web_view_logo_screen action that carries one
 * url argument. Equality and hashCode depend only on url.
 */
package com.zalvanix.screens.delivery

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

class DeliveryDialogDirections private constructor() {

    private data class ShowWebViewLogoScreen(
        val url: String
    ) : NavDirections {
        override val actionId = R.id.show_web_view_logo_screen

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, with the url under the key "url".
                val outBundle = Bundle()
                outBundle.putString("url", this.url)
                return outBundle
            }

        override fun toString(): String {
            return "ShowWebViewLogoScreen(url=$url)"
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowWebViewLogoScreen) return false

            if (url != other.url) return false

            return true
        }
        override fun hashCode(): Int {
            return url.hashCode()
        }
    }
}
