/*
 * Pushes the search field's whole text into the view model's state after every edit; the other two
 * watcher callbacks do nothing.
 */
package citypicker

import android.text.Editable
import android.text.TextWatcher
import com.zalvanix.screens.pickCityDialog.PickCityDialog

/** Filters the picker's cities by the typed text (ListViewData.filteredCities). */
class SearchTextWatcher(private val dialog: PickCityDialog) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = dialog.viewModel
        // For a null editable, toString() yields the text "null", which then becomes the search
        // term.
        viewModel.updateState(viewModel.currentState.withCitySearchTerm(editable.toString()))
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
