/*
 * Builds the two navigation actions out of the sign-up payment step: skipping to the finish step
 * and opening the payment info dialog. The constructor and both direction types are private, so
 * callers go through the companion factories. Each direction writes all its arguments into a fresh
 * Bundle on every read of arguments.
 */
package com.zalvanix.screens.signupPayment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R
import com.zalvanix.screens.splash.KamasysData

class SignUpPaymentFragmentDirections private constructor() {
  /** Skip: on to the terms step without a payment method; the defaulted arguments go in the bundle too. */
  private data class ActionSignUpPaymentFragmentToSignUpFinishFragment(
    val isGlobal: Boolean,
    val isAddedPaymentMethod: Boolean = false,
    val kamasysData: KamasysData? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionSignUpPaymentFragmentToSignUpFinishFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        putBoolean("isGlobal", isGlobal)
        putBoolean("isAddedPaymentMethod", isAddedPaymentMethod)
        putParcelable("kamasysData", kamasysData)
      }
  }

  private data class ShowSignUpPaymentInfoDialog(val currency: String?) : NavDirections {
    override val actionId: Int = R.id.showSignUpPaymentInfoDialog

    override val arguments: Bundle
      get() = Bundle().apply { putString("currency", currency) }
  }

  companion object {
    /**
     * Callers set only isGlobal, so this path always sends isAddedPaymentMethod false and a null
     * kamasysData.
     */
    fun actionSignUpPaymentFragmentToSignUpFinishFragment(isGlobal: Boolean): NavDirections =
        ActionSignUpPaymentFragmentToSignUpFinishFragment(isGlobal)

    fun showSignUpPaymentInfoDialog(currency: String?): NavDirections = ShowSignUpPaymentInfoDialog(currency)
  }
}
