package nh

import android.util.Log
import java.util.logging.Level

/** A log level with its java.util.logging level and its Logcat priority. */
enum class LogLevel(val julLevel: Level, val androidLevel: Int) {
    TRACE(Level.FINEST, Log.VERBOSE),
    DEBUG(Level.FINE, Log.DEBUG),
    INFO(Level.INFO, Log.INFO),
    WARNING(Level.WARNING, Log.WARN),
    ERROR(Level.SEVERE, Log.ERROR);

    companion object {
        /** The highest level whose java.util.logging level the given one reaches. */
        @JvmStatic
        fun of(level: Level): LogLevel =
            values().lastOrNull { level.intValue() >= it.julLevel.intValue() } ?: TRACE
    }
}
