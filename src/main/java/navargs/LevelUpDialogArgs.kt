/*
 * Reads the two required arguments from a Bundle into a value object, failing fast when either is
 * absent.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The level-up dialog's arguments, as hns_navigation declares them and ShowLevelUpDialog writes them. */
data class LevelUpDialogArgs(
    val level: Int,
    val award: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LevelUpDialogArgs {
            // Lets the bundle unparcel its contents with the app's classes.
            bundle.setClassLoader(LevelUpDialogArgs::class.java.classLoader)
            // getInt returns 0 for a missing key, so presence is checked first; a missing key
            // throws IllegalArgumentException.
            require(bundle.containsKey("level")) { "Required argument \"level\" is missing and does not have an android:defaultValue" }
            val level = bundle.getInt("level")
            // A missing or null award also throws IllegalArgumentException.
            val award = requireNotNull(bundle.getString("award")) { "Required argument \"award\" is missing and does not have an android:defaultValue" }
            return LevelUpDialogArgs(level, award)
        }
    }
}
