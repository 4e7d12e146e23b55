/*
 * Builds NavDirections for leaving the more screen, packing arguments into a Bundle under the keys
 * "title" and "url". Only showWebViewScreen is exposed through the companion.
 */
package com.zalvanix.screens.more

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

/**
 * The constructor is private, so directions can be created only through the companion object.
 */
public class MoreFragmentDirections private constructor() {
    private data class ShowWebViewLogoScreen(
        public val url: String,
    ) : NavDirections {
        public override val actionId: Int =
            0

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    private data class ShowWebViewScreen(
        public val title: String,
        public val url: String,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.showWebViewScreen

        /**
         * A new Bundle is built on every read, so callers never share one.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("url", this.url)
                return result
            }
    }

    public companion object {
        public fun showWebViewScreen(title: String, url: String): NavDirections = ShowWebViewScreen(title, url)
    }
}
