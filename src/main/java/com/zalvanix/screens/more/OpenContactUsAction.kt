/*
 * Click handler that passes the contact-us screen id and the view model's navigationEvents to
 * d_2.d.
 */
package com.zalvanix.screens.more

import android.view.View
import androidx.appcompat.widget.d_2
import com.zalvanix.R

class OpenContactUsAction(private val fragment: MoreFragment) : (View) -> Unit
{
    override fun invoke(v: View)
    {
        d_2.d(R.id.showContactUsScreen, fragment.viewModel.navigationEvents)
    }
}
