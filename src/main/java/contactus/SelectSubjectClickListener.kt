/*
 * Builds the subject picker from the screen state and writes the tapped subject back.
 */
package contactus

import android.view.View
import com.zalvanix.screens.feedback.contact.ContactUsFragment
import com.zalvanix.utils.OnTagClickListener
import dialogs.SelectSubjectDialog

/** Opens the subject picker; the picked subject goes into the screen state. */
class SelectSubjectClickListener(private val fragment: ContactUsFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        // Marks which entry equals the current subject, so the dialog preselects it. The state
        // list stays unflagged, so the comparison still works next time.
        val subjects = viewModel.liveValue.subjects.map { it.copy(isSelected = it == viewModel.liveValue.subject) }
        val dialog = SelectSubjectDialog()
        dialog.setTags(object : OnTagClickListener {
            override fun onTagClicked(tagId: Int) {
                // The tag id is the tapped row. The dialog lists subjects in state order, so it
                // indexes the same list. With subjects [A, B, C], tapping row 2 stores C.
                viewModel.liveValue = viewModel.liveValue.copy(subject = viewModel.liveValue.subjects[tagId])
            }
        }, subjects)
        dialog.show(fragment.childFragmentManager, "SelectSubjectDialog")
    }
}
