/*
 * Copies the text of tvMyRelevoUserId to the system clipboard, but only while the tvCopy label
 * still reads the copyy string. After copying it switches that label to the copied string in
 * offWhite, so later clicks skip the copy. If the clipboard service is null, nothing is copied but
 * the label still changes.
 */
package com.zalvanix.screens.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.zalvanix.R
import extensions.setTextColorRes

class CopyUserIdClickAction(private val fragment: ProfileFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        val tvCopy = fragment.getViewById<TextView>(R.id.tvCopy)
        if (tvCopy?.text == fragment.getString(R.string.copyy)){
            // The clip's label is the copied string and its content is the user id text; a missing
            // id view gives a null content.
            val clipboard = fragment.requireActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText(
                fragment.resources.getString(R.string.copied),
                fragment.getViewById<TextView>(R.id.tvMyRelevoUserId)?.text
            )
            clipboard?.setPrimaryClip(clip)

            fragment.getViewById<TextView>(R.id.tvCopy)?.text = fragment.getString(R.string.copied)
            fragment.getViewById<TextView>(R.id.tvCopy)?.setTextColorRes(R.color.offWhite)
        }
    }
}
