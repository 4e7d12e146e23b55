package cache.disk

import okio.Buffer as e_2
import okio.Sink as f0_2
import okio.ForwardingSink as n_2
import java.io.IOException

/**
 * A sink that swallows all [IOException] from the underlying sink; the first one is passed to [onException]
 * and later writes are discarded
 */
class FaultHidingSink(
    delegate: f0_2,
    private val onException: (IOException) -> Unit
) : n_2(delegate) {

    private var hasErrors = false

    /**
     * After the first failure, the bytes are skipped so the source is still consumed as if they
     * had been written.
     */
    override fun write(source: e_2, byteCount: Long) {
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
