/*
 * On each edit, stores the raw text as the IBAN in a copied view model state and sets an
 * invalid-IBAN error resource, or clears it to null when the text passes isValidIban. Invalid text
 * is still stored, so the error only flags it.
 */
package com.zalvanix.screens.signupPayment

import android.text.Editable
import android.text.TextWatcher
import com.zalvanix.R
import validation.isValidIban

class SepaIbanWatcher(private val fragment: SignUpSepaPaymentFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        val iban = s.toString()
        viewModel.liveValue = viewModel.liveValue.copy(
            iban = iban,
            ibanErrorRes = if (iban.isValidIban()) {
                null
            } else {
                R.string.invalid_iban
            },
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
