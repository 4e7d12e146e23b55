package cache.disk

import okio.Source
import okio.ForwardingSource

/**
 * Forwarding stream over an entry's file. Once closed it releases its hold on the [DiskCache.Entry]
 * and removes the entry when it is a zombie that nothing else holds.
 */
class CacheSink(private val cache: DiskCache, private val entry: DiskCache.Entry,
                delegate: Source) : ForwardingSource(delegate) {
    private var closed = false

    /**
     * The delegate is closed on every call, but the flag makes sure openCount is decremented only
     * once per sink.
     */
    override fun close() {
        super.close()

        if (!closed) {
            closed = true
            synchronized(cache) {
                // The entry is removed only when it is a zombie and this was the last open holder.
                if (--entry.openCount == 0 && entry.zombie) {
                    cache.removeEntry(entry)
                }
            }
        }
    }
}
