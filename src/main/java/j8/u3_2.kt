package j8

import java.lang.ref.ReferenceQueue

/** The cleaner thread: cleans each reference that the queue hands over, until the set is empty. */
class u3_2(
    private val queue: ReferenceQueue<Any>,
    private val pending: MutableSet<jc.o_2>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : Runnable {
    override fun run() {
        while (pending.isNotEmpty()) {
            try {
                (queue.remove() as jc.o_2).clean()
            } catch (e: InterruptedException) {
                // Interrupted waits are retried.
            }
        }
    }
}
