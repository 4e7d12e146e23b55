/*
 * Navigation action to the web-view screen that stores the given url as a string under "url". The
 * fragment uses it for the terms and privacy pages.
 */
package com.zalvanix.screens.signupTerms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

internal data class ShowWebViewLogoScreen(val url: String) : NavDirections {
    override val actionId = R.id.showWebViewLogoScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }
}
