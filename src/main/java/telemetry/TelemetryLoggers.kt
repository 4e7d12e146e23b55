package telemetry

/** The telemetry logger of one library. */
class TelemetryLoggers private constructor(val libraryName: String) {
    companion object {
        @JvmStatic
        fun forLibrary(libraryName: String) = TelemetryLoggers(libraryName)
    }
}
