package nh

import android.util.Log
import java.util.logging.Handler
import java.util.logging.LogRecord

/** Writes java.util.logging records to Logcat, tagged with the logger name. */
class LogHandler(private val formatter: i_2) : Handler() {
    override fun publish(record: LogRecord) {
        if (!isLoggable(record)) return
        val entry = h_2.a(record)
        Log.println(entry.logLevel.androidLevel, record.loggerName ?: "", formatter.format(entry))
    }

    override fun flush() {
    }

    override fun close() {
    }
}
