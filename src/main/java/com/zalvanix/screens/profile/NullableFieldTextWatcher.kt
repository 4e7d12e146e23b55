/*
 * Writes the edited text into the view model's title through withTitle and turns empty text into
 * null: "" gives withTitle(null), "Dr" gives withTitle("Dr").
 */
package com.zalvanix.screens.profile

import android.text.Editable
import android.text.TextWatcher

class NullableFieldTextWatcher(private val fragment: ProfileFragment) : TextWatcher {

    override fun beforeTextChanged(char1: CharSequence?, start: Int, before: Int, end: Int) { /* unused */ }
    override fun onTextChanged(char1: CharSequence?, start: Int, before: Int, end: Int) { /* unused */ }
    override fun afterTextChanged(char1: Editable?) {
        fragment.viewModel.liveValue =
            fragment.viewModel.liveValue.withTitle(char1.toString().ifEmpty { null })
    }
}
