package components

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The scanner library's worker thread: work runs there one task at a time. */
class BackgroundExecutor private constructor() : Executor by Executors.newSingleThreadExecutor() {
    companion object {
        @JvmField
        val INSTANCE = BackgroundExecutor()
    }
}
