package nh

import android.util.Log
import java.util.logging.LogRecord

/** One record as the app's log handlers see it: its level, thread and message text. */
class h_2(val record: LogRecord, val logLevel: LogLevel, val threadName: String) {
    /** The message, followed by the stack trace of the error logged with it, if any. */
    val message: String
        get() = record.thrown?.let { "${record.message}\n${Log.getStackTraceString(it)}" } ?: record.message.orEmpty()

    companion object {
        /** Handlers publish on the logging thread, so its name is the one taken here. */
        @JvmStatic
        fun a(record: LogRecord): h_2 = h_2(record, LogLevel.of(record.level), Thread.currentThread().name)
    }
}
