/*
 * Sends an authenticated user to payment selection when both names are filled in, otherwise to the
 * sign-up payment screen. For example, first name "Ann" with an empty last name goes to sign-up.
 */
package com.zalvanix.screens.profile

import android.view.View
import app.nav.global.ShowSelectPaymentGlobalArgs
import app.nav.global.ShowSignUpPaymentGlobalArgs

class SelectPaymentClickAction(private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(it: View) {

        // Unauthenticated clicks are ignored without a message.
        if (!fragment.viewModel.isUserAuthenticated())
            return

        fragment.logger.info("Show SelectPayment Screen")

        if (fragment.viewModel.liveValue.lastName.isNotEmpty() &&
            fragment.viewModel.liveValue.firstName.isNotEmpty()
        )
            fragment.viewModel.navigatorRegistry.destiny.value = ShowSelectPaymentGlobalArgs()
        else
            fragment.viewModel.navigatorRegistry.destiny.value = ShowSignUpPaymentGlobalArgs()
    }
}
