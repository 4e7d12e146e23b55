/*
 * Turns a clicked tag position into a title selection by looking up that position in the subjects
 * list and passing its enTitle to selectTitle.
 */
package com.zalvanix.screens.profile

import com.zalvanix.utils.OnTagClickListener
import com.zalvanix.utils.SelectableTitle

class SubjectTagClickListener(
    private val fragment: ProfileFragment,
    private val subjects: List<SelectableTitle>
) : OnTagClickListener {

    override fun onTagClicked(tagPosition: Int) {
        // A position outside subjects throws an index error.
        fragment.viewModel.selectTitle(
            enTitle = subjects[tagPosition].enTitle
        )
    }
}
