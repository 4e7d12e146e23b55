/*
 * Click handler that opens the FAQ page through the view model, titled with the faqs string. The
 * "en" locale gets the first URL, and every other locale gets the second.
 */
package com.zalvanix.screens.more

import android.view.View
import com.zalvanix.R

class OpenFaqAction(private val fragment: MoreFragment) : (View) -> Unit
{
    override fun invoke(v: View)
    {
        fragment.viewModel.openWebPageUnchecked(
            fragment.getString(R.string.faqs),
            if (fragment.viewModel.locale == "en") "https://app-site.example/how-it-works-app/" else "https://app-site.example/app-wie-es-geht/"
        )
    }
}
