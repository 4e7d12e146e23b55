/*
 * Click handler that passes the notifications screen id and the view model's navigationEvents to
 * d_2.d.
 */
package com.zalvanix.screens.more

import android.view.View
import androidx.appcompat.widget.d_2
import com.zalvanix.R

class OpenNotificationsAction(private val fragment: MoreFragment) : (View) -> Unit
{
    override fun invoke(v: View)
    {
        d_2.d(R.id.showNotificationsScreen, fragment.viewModel.navigationEvents)
    }
}
