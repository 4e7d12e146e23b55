/*
 * Forwards every edit of the first-name field to the fragment's view model, which stores the text
 * and recomputes its validation error.
 */
package com.zalvanix.screens.signupPayment

import android.text.Editable
import android.text.TextWatcher

class FirstNameTextWatcher(private val fragment: SignUpPaymentFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Runs after each change, so the view model gets the field's full current text.
        fragment.viewModel.setFirstName(editable.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
