/*
 * Copies each edit of the watched field, as text, into the view model's first name; the other two
 * callbacks do nothing.
 */
package com.zalvanix.screens.signupPayment

import android.text.Editable
import android.text.TextWatcher

class SepaAccountNameWatcher(private val fragment: SignUpSepaPaymentFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.setFirstName(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
