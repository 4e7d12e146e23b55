/*
 * On click, passes the add-payment-method destination id and the view model's navController to
 * d_2.d.
 */
package com.zalvanix.screens.profile

import android.view.View
import androidx.appcompat.widget.d_2
import com.zalvanix.R

class ShowAddPaymentClickAction(private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        d_2.d(
            R.id.showAddPaymentMethodScreen,
            fragment.viewModel.navController
        )
    }
}
