package components

/** Guards the scanner library's worker threads. */
class WorkerThreads private constructor() {
    companion object {
        @JvmField
        val lock = Any()
    }
}
