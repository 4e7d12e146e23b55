/*
 * On a click, logs the attempt and starts the view model's email login with the fragment's
 * kamasysData.
 */
package com.zalvanix.screens.login

import android.view.View

internal class LoginButtonClickListener(private val fragment: LoginFragment) : (View) -> Unit {
  override fun invoke(it: View): Unit = with(fragment) {
    logger.info("User is trying to log in")
    viewModel.loginUserService(navArgs.kamasysData)
  }
}
