/*
 * A single helper that asks the input method system service to hide the soft keyboard.
 */
package com.zalvanix.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object DisplayUtils {
    /** Hides the soft keyboard shown for [view]'s window. */
    @JvmStatic
    fun closeKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token of the view picks the keyboard's window. Flags 0 request no special
        // hiding behaviour.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
