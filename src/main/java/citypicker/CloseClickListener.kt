/*
 * A click handler, usable as a plain Kotlin function, that dismisses the given picker dialog.
 */
package citypicker

import android.view.View
import com.zalvanix.screens.pickCityDialog.PickCityDialog

/** Closes the city picker. */
class CloseClickListener(private val dialog: PickCityDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
