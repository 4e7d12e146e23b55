/*
 * LoggerRegistry hands out one VisionLogger per distinct LoggerOptions and creates it on first
 * request under the registry's lock; since LoggerOptions is a data class, options with equal
 * fields share one logger. ImageInfoBuilder collects mutable fields, and the ImageInfo secondary
 * constructor copies them into an immutable value; LogEvent is built the same way from a
 * LogEventBuilder. LogTask is a Runnable that, when run, writes one event to the Android debug log
 * with the logger's library name and a version string.
 */
package visionlogging

import android.util.Log
import java.util.Optional
import logevent.LogEventBuilder

/** The vision loggers, one for each set of options. */
class LoggerRegistry {
    private val loggers = HashMap<LoggerOptions, VisionLogger>()

    /**
     * Synchronized so that two threads asking for equal options at once cannot both create a
     * logger; the declared return type is Any, so callers must cast it.
     */
    @Synchronized
    fun get(options: LoggerOptions): Any = loggers.getOrPut(options) { VisionLogger(options.libraryName) }
}

/**
 * Equality covers all three fields, so options that differ only in the event type get separate
 * loggers.
 */
data class LoggerOptions(val libraryName: String, val enableFirelog: Boolean, val firelogEventType: Int)

/** Logs the events of one library; [lastLogTimes] holds when each event type was last logged. */
class VisionLogger(val libraryName: String) {
    val lastLogTimes = HashMap<EventType, Long>()
    val cachedVersion: Optional<String> = Optional.empty()
}

enum class EventType { INPUT_IMAGE_CONSTRUCTION }

enum class OriginalImageFormat { BITMAP }

enum class ImageFormatType { BITMAP }

class ImageInfoBuilder {
    var originalFormat: OriginalImageFormat? = null
    var format: ImageFormatType? = null
    var byteCount = 0
    var height = 0
    var width = 0
    var durationMs = 0L
    var rotation = 0
}

data class ImageInfo(
    val originalFormat: OriginalImageFormat?, val format: ImageFormatType?, val byteCount: Int,
    val height: Int, val width: Int, val durationMs: Long, val rotation: Int
) {
    constructor(builder: ImageInfoBuilder) : this(
        builder.originalFormat, builder.format, builder.byteCount, builder.height, builder.width,
        builder.durationMs, builder.rotation
    )
}

data class LogEvent(val eventCode: Int, val inputImageInfo: ImageInfo?) {
    constructor(builder: LogEventBuilder) : this(builder.eventCode, builder.inputImageInfo)
}

/** Writes one event of [logger]'s library to the log. */
class LogTask(private val logger: VisionLogger, private val event: LogEvent, private val version: String) : Runnable {
    override fun run() {
        Log.d("VisionLogger", "${logger.libraryName} $version: $event")
    }
}
