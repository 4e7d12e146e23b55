/*
 * Copies each edit of the dialog's message field into the view model state. Only afterTextChanged
 * acts, and it replaces feedbackMessage while keeping the chips and the loading flag.
 */
package com.zalvanix.screens.feedback.send

import android.text.Editable
import android.text.TextWatcher

class FeedbackTextWatcher(val dialog: SendFeedbackDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        dialog.viewModel.setLiveValue(dialog.viewModel.getLiveValue().copy(feedbackMessage = s.toString()))
    }

}
