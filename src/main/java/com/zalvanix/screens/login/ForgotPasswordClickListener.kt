/*
 * On a click, passes the forgot-password dialog's destination id and the view model's
 * subscriptions to d_2.d.
 */
package com.zalvanix.screens.login

import android.view.View
import com.zalvanix.R

internal class ForgotPasswordClickListener(private val fragment: LoginFragment) : (View) -> Unit {
  override fun invoke(it: View) {
    androidx.appcompat.widget.d_2.d(R.id.showForgotPasswordDialog, fragment.viewModel.subscriptions)
  }
}
