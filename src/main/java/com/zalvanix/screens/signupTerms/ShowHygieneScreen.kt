/*
 * Navigation action to the hygiene screen that builds a new Bundle holding the isEnglish flag
 * under "isEnglish" each time arguments is read.
 */
package com.zalvanix.screens.signupTerms

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

data class ShowHygieneScreen(val isEnglish: Boolean) : NavDirections {
    override val actionId = R.id.showHygieneScreen

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isEnglish", this.isEnglish)
            return result
        }
}
