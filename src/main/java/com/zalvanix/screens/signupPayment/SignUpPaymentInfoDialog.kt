package com.zalvanix.screens.signupPayment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zalvanix.R
import ui.base.AnalyticsDialogFragment

/**
 * "Why is a payment method required?": the borrowing terms, with the user's currency (argument
 * "currency") filled in.
 */
class SignUpPaymentInfoDialog : AnalyticsDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val currency = arguments?.getString("currency").orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.label_why_is_a_payment_method_required)
            .setMessage(getString(R.string.our_relevos_can_be_borrowed, currency, currency))
            .setPositiveButton(R.string.label_ok) { _, _ -> dismiss() }
            .create()
    }
}
