package cache.disk

import eh.d_2
import h5.k_2
import java.io.IOException
import ug.a_2

/**
 * A background task that trims the disk cache to its size and rebuilds the journal when required
 */
class CleanupTask(private val cache: DiskCache, name: String)
    : a_2(name) {

    /**
     * The cache lock is held for the whole pass, and every path returns -1.
     */
    override fun a(): Long {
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
                cache.journalWriter = k_2.d(d_2())
            }

            return -1
        }
    }
}
