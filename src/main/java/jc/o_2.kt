package jc

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

/** A watched object's reference; [clean] runs its action once and forgets the reference. */
class o_2(
    referent: Any,
    queue: ReferenceQueue<Any>,
    private val pending: MutableSet<o_2>,
    private val action: Runnable? = null
) : PhantomReference<Any>(referent, queue) {
    fun clean() {
        if (pending.remove(this)) {
            clear()
            action?.run()
        }
    }
}
