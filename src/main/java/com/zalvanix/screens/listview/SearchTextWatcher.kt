/*
 * Copies the search field's text into view model state after every edit.
 */
package com.zalvanix.screens.listview

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val fragment: ListViewFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.viewModel
        // For a null Editable, Kotlin's nullable toString gives "null", which is then stored as
        // the search text.
        val text = editable.toString()
        viewModel.updateState(viewModel.currentState.setSearchText(text))
    }
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
