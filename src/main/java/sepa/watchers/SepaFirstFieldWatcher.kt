package sepa.watchers

import android.text.Editable
import android.text.TextWatcher

import com.zalvanix.screens.sepaPayment.SepaPaymentFragment

class SepaFirstFieldWatcher(private val fragment: SepaPaymentFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.viewModel
        val text = editable.toString()
        // Copies the current live value with only firstName replaced, so fields set by the other two
        // watchers are kept on every edit.
        viewModel.setLiveValue(viewModel.getLiveValue().copy(firstName = text))

    }

}
