package contactus

import android.text.Editable
import android.text.TextWatcher
import com.zalvanix.screens.feedback.contact.ContactUsFragment

/** Copies the typed message into the screen state after every edit. */
class MessageTextWatcher(private val fragment: ContactUsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* unused */ }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* unused */ }

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.liveValue = fragment.viewModel.liveValue.copy(description = s.toString())
    }
}
