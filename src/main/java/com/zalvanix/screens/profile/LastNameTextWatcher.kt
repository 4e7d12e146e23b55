/*
 * Sends each finished edit of the last-name field into the view model by replacing liveValue with
 * the result of withLastName; the other two callbacks do nothing.
 */
package com.zalvanix.screens.profile

import android.text.Editable
import android.text.TextWatcher

class LastNameTextWatcher(private val fragment: ProfileFragment) : TextWatcher {

    override fun beforeTextChanged(char1: CharSequence?, start: Int, before: Int, end: Int) { /* unused */ }
    override fun onTextChanged(char1: CharSequence?, start: Int, before: Int, end: Int) { /* unused */ }
    override fun afterTextChanged(char1: Editable?) {
        fragment.viewModel.liveValue =
            fragment.viewModel.liveValue.withLastName(char1.toString())
    }
}
