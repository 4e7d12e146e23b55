package app.awards

import android.util.Log

/** Debug log of the awards screens. */
object Logger {
    @JvmStatic
    fun log(message: String) {
        Log.d("Awards", message)
    }
}
