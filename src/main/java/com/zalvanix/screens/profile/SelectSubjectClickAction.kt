/*
 * Opens the subject dialog only for an authenticated user in edit mode. Both the dialog and its
 * tag listener get the same titleList, so a clicked tag position maps to the matching title.
 */
package com.zalvanix.screens.profile

import android.view.View
import dialogs.SelectSubjectDialog

class SelectSubjectClickAction(private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(it: View) {

        // Outside edit mode the click is dropped silently.
        if (!fragment.viewModel.isUserAuthenticated() || !fragment.viewModel.liveValue.isEditing)
            return

        val subjects = fragment.viewModel.liveValue.titleList

        val dialog = SelectSubjectDialog()
        dialog.setTags(
            SubjectTagClickListener(fragment, subjects),
            subjects
        )
        dialog.show(
            fragment.childFragmentManager,
            "SelectSubjectDialog"
        )
    }
}
