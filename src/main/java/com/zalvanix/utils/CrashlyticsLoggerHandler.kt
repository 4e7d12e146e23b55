package com.zalvanix.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.logging.Handler
import java.util.logging.LogRecord
import nh.h_2
import nh.i_2

/**
 * A custom [Handler] implementation that maps to Android's [Log] and sends the data to FireBase
 *
 * @param formatter used to format the log
 *
 */
class CrashlyticsLoggerHandler(private val formatter: i_2) : Handler() {

    /**
     * Nothing is buffered, because publish writes each record at once, so close and flush have no
     * work.
     */
    override fun close() {
        // No-op
    }

    override fun flush() {
        // No-op
    }

    override fun publish(record: LogRecord) {
        if (!isLoggable(record)) return
        val logEntry = h_2.a(record)

        val message = formatter.format(logEntry)

        val threadName = record.loggerName.removePrefix("com.zalvanix.")
        val logLevel = logEntry.logLevel.androidLevel

        try {
            // Loggers under okhttp3 stay out of Crashlytics but still reach Logcat below.
            if (!threadName.startsWith("okhttp3")) {
                val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
                val msg = "$logLevel $threadName, $message"
                firebaseCrashlytics.log(msg)
            }
        } catch (e: Exception) {
            // A Crashlytics failure is logged and does not stop the Logcat write.
            Log.println(logLevel, threadName, "Firebase exception: $e")
        }
        Log.println(logLevel, threadName, message)
    }
}
