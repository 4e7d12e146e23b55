/*
 * Converts a JSONArray to a list of strings with the Facebook SDK's Utility helper.
 */
package config

import com.facebook.internal.Utility
import org.json.JSONArray

object ConfigParser {
    @JvmStatic
    fun toStringList(array: JSONArray): List<String> = Utility.convertJSONArrayToList(array)
}
