package nh

import java.util.logging.LogManager

/**
 * Logging bootstrap: routes java.util.logging, and so the app's slf4j loggers, to Logcat.
 * Callers set [initialized] and call [initialize] once, under the class lock.
 */
class LoggingSetup private constructor() {
    val formatterFactory = FormatterFactory()

    /** Compiles a pattern such as "[%thread] %message" into a formatter. */
    class FormatterFactory {
        fun create(pattern: String): i_2 = i_2 { entry ->
            pattern.replace("%thread", entry.threadName)
                .replace("%level", entry.logLevel.name)
                .replace("%name", entry.record.loggerName ?: "")
                .replace("%message", entry.message)
        }
    }

    companion object {
        @JvmField
        var initialized = false

        @JvmStatic
        var instance: LoggingSetup? = null
            private set

        /** Replaces the root logger's handlers with one Logcat handler and lets DEBUG through. */
        @JvmStatic
        fun initialize() {
            val setup = LoggingSetup()
            instance = setup
            val rootLogger = LogManager.getLogManager().getLogger("")
            for (handler in rootLogger.handlers) rootLogger.removeHandler(handler)
            rootLogger.addHandler(LogHandler(setup.formatterFactory.create("%message")))
            rootLogger.level = LogLevel.DEBUG.julLevel
        }
    }
}
