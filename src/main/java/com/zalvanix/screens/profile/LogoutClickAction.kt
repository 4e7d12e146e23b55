/*
 * Marks the layout helper as logging out, then sets the view model's navigation target to the
 * sign-up screen with a null argument.
 */
package com.zalvanix.screens.profile

import android.view.View
import app.nav.global.ShowSignUpGlobalArgs

class LogoutClickAction(private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.layoutHelper.isLoggingOut = true
        fragment.viewModel.navigatorRegistry.destiny.value = ShowSignUpGlobalArgs(null)
    }
}
