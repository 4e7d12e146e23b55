/*
 * Click handler that opens the terms page at its fixed URL through the view model, titled with the
 * terms and conditions string.
 */
package com.zalvanix.screens.more

import android.view.View
import com.zalvanix.R

class OpenTermsAction(private val fragment: MoreFragment) : (View) -> Unit
{
    override fun invoke(v: View)
    {
        fragment.viewModel.openWebPageUnchecked(fragment.getString(R.string.terms_and_conditions_title), "https://www.app-site.example/agb/")
    }
}
