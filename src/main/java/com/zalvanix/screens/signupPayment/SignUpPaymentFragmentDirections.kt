package com.zalvanix.screens.signupPayment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

class SignUpPaymentFragmentDirections private constructor() {
  /** Skip: on to the terms step without a payment method (isAddedPaymentMethod defaults to false). */
  private data class ActionSignUpPaymentFragmentToSignUpFinishFragment(val isGlobal: Boolean) : NavDirections {
    override val actionId: Int = R.id.actionSignUpPaymentFragmentToSignUpFinishFragment

    override val arguments: Bundle
      get() = Bundle().apply { putBoolean("isGlobal", isGlobal) }
  }

  private data class ShowSignUpPaymentInfoDialog(val currency: String?) : NavDirections {
    override val actionId: Int = R.id.showSignUpPaymentInfoDialog

    override val arguments: Bundle
      get() = Bundle().apply { putString("currency", currency) }
  }

  companion object {
    fun actionSignUpPaymentFragmentToSignUpFinishFragment(isGlobal: Boolean): NavDirections =
        ActionSignUpPaymentFragmentToSignUpFinishFragment(isGlobal)

    fun showSignUpPaymentInfoDialog(currency: String?): NavDirections = ShowSignUpPaymentInfoDialog(currency)
  }
}
