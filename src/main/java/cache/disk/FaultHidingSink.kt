package cache.disk

import okio.Buffer
import okio.Sink
import okio.ForwardingSink
import java.io.IOException

/**
 * A sink that swallows all [IOException] from the underlying sink; the first one is passed to [onException]
 * and later writes are discarded
 */
class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {

    private var hasErrors = false

    /**
     * After the first failure, the bytes are skipped so the source is still consumed as if they
     * had been written.
     */
    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            // The flag is set before the callback, so onException runs at most once and any write
            // it triggers is discarded.
            hasErrors = true
            onException(e)
        }
    }

    override fun close() {
        // After a failure, close and flush never reach the delegate.
        if (hasErrors) return
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    override fun flush() {
        if (hasErrors) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }
}
