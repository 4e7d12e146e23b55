package preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's default shared preferences, where the user session (token, user id, HNS data) is
 * stored; the widgets read them outside the injection graph.
 */
object AppPreferences {
    @JvmStatic
    fun getInstance(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = getInstance(context)
}
