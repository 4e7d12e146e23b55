/*
 * Adapts slf4j calls to a java.util.logging Logger. Enabled checks ask that logger with the level
 * LogLevel pairs with the slf4j level, and each logging call is formatted, wrapped in a LogRecord
 * and handed to it, where handlers such as LogHandler publish it.
 */
package nh

import org.slf4j.Marker
import org.slf4j.event.Level
import org.slf4j.helpers.LegacyAbstractLogger
import org.slf4j.helpers.MessageFormatter

/** The app's slf4j logger, writing to a java.util.logging logger. */
class a_2(private val logger: java.util.logging.Logger) : LegacyAbstractLogger(), jh.b_2 {
    /**
     * The slf4j logger reports the same name as the wrapped logger.
     */
    init {
        name = logger.name
    }

    /**
     * For example, trace is enabled only when the logger accepts FINEST.
     */
    override fun isTraceEnabled() = logger.isLoggable(LogLevel.TRACE.julLevel)
    override fun isDebugEnabled() = logger.isLoggable(LogLevel.DEBUG.julLevel)
    override fun isInfoEnabled() = logger.isLoggable(LogLevel.INFO.julLevel)
    override fun isWarnEnabled() = logger.isLoggable(LogLevel.WARNING.julLevel)
    override fun isErrorEnabled() = logger.isLoggable(LogLevel.ERROR.julLevel)

    override fun getFullyQualifiedCallerName(): String? = null

    override fun handleNormalizedLoggingCall(level: Level, marker: Marker?, messagePattern: String?, arguments: Array<out Any?>?, throwable: Throwable?) {
        // No else is needed because all five slf4j levels are covered; WARN becomes WARNING.
        val julLevel = when (level) {
            Level.TRACE -> LogLevel.TRACE
            Level.DEBUG -> LogLevel.DEBUG
            Level.INFO -> LogLevel.INFO
            Level.WARN -> LogLevel.WARNING
            Level.ERROR -> LogLevel.ERROR
        }.julLevel
        // Each {} takes the next argument, so "a {}" with [1] gives "a 1".
        val record = java.util.logging.LogRecord(julLevel, MessageFormatter.basicArrayFormat(messagePattern, arguments))
        // The record's logger name tags the Logcat line LogHandler writes.
        record.loggerName = logger.name
        // Kept so that h_2 appends its stack trace.
        record.thrown = throwable
        logger.log(record)
    }
}
