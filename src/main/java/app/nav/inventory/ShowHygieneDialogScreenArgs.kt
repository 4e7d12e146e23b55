/*
 * Describes the navigation action to showHygieneDialogScreen, passing isEnglish as a Boolean. The
 * data class supplies equals.
 */
package app.nav.inventory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

data class ShowHygieneDialogScreenArgs(
    val isEnglish : Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.showHygieneDialogScreen

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("isEnglish", this.isEnglish)
        return result
    }

    /**
     * Maps true to 1 and false to 0, so only two hash values occur.
     */
    override fun hashCode(): Int {
        return if (isEnglish) 1 else 0
    }

    override fun toString(): String {
        return "ShowHygieneDialogScreen(isEnglish=$isEnglish)"
    }
}
