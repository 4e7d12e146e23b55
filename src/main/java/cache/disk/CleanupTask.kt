package cache.disk

import okio.blackholeSink
import okio.buffer
import java.io.IOException
import okhttp3.internal.concurrent.Task

/**
 * A background task that trims the disk cache to its size and rebuilds the journal when required
 */
class CleanupTask(private val cache: DiskCache, name: String)
    : Task(name) {

    /**
     * The cache lock is held for the whole pass, and every path returns -1.
     */
    override fun runOnce(): Long {
        synchronized(cache) {
            if (!cache.initialized || cache.closed) {
                return -1 // Not initialized or closed.
            }

            // A failed trim is only flagged, so the journal rebuild below is still attempted.
            try {
                cache.trimToSize()
            } catch (ignored: IOException) {
                cache.mostRecentTrimFailed = true
            }

            try {
                if (cache.journalRebuildRequired()) {
                    cache.rebuildJournal()
                    // Redundant operations are counted from zero once the journal has been
                    // rewritten.
                    cache.redundantOpCount = 0
                }
            } catch (e: IOException) {
                cache.mostRecentRebuildFailed = true
                cache.journalWriter = blackholeSink().buffer()
            }

            return -1
        }
    }
}
