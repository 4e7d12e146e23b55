/*
 * Navigation direction to the level-up dialog; each read of arguments builds a new Bundle holding
 * level and award under those keys.
 */
package app.brarovia

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvanix.R

data class ShowLevelUpDialog(val level: Int, val award: String) : NavDirections {
    override val actionId: Int = R.id.showLevelUpDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("level", level)
            result.putString("award", award)
            return result
        }
}
