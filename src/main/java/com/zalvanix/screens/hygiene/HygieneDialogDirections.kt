/*
 * Builds the navigation action from the hygiene dialog to the web view screen and puts a fixed
 * default url into its arguments.
 */
package com.zalvanix.screens.hygiene

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

/**
 * Only the companion factory creates these actions.
 */
class HygieneDialogDirections private constructor() {
    private data class ShowWebViewLogoScreen(
        val url: String = "https://www.mealorders.example/agb/"
    ) : NavDirections {

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
            }

        /**
         * Must match the action id in the navigation graph.
         */
        override val actionId: Int = R.id.showWebViewLogoScreen
    }

    companion object {
        fun showWebViewLogoScreen(): NavDirections = ShowWebViewLogoScreen()
    }
}
