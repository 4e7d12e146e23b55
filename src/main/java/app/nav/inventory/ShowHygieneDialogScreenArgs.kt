package app.nav.inventory

import android.os.Bundle
import telvitor.u_2
import com.zalvanix.R

data class ShowHygieneDialogScreenArgs(
    val isEnglish : Boolean
) : u_2 {
    override fun b(): Int = R.id.showHygieneDialogScreen

    override fun a(): Bundle {
        val result = Bundle()
        result.putBoolean("isEnglish", this.isEnglish)
        return result
    }

    /**
     * Returns 1 or 0, which matches data class equality on isEnglish alone.
     */
    override fun hashCode(): Int {
        return if (isEnglish) 1 else 0
    }

    override fun toString(): String {
        return "ShowHygieneDialogScreen(isEnglish=$isEnglish)"
    }
}
