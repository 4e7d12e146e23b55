package jc

import java.lang.ref.ReferenceQueue
import java.util.Collections

/** Runs clean-up actions once their objects become unreachable. */
class a_2 {
    @JvmField
    val a = ReferenceQueue<Any>()

    /** Keeps every pending reference reachable until it has been cleaned. */
    @JvmField
    val b: MutableSet<o_2> = Collections.synchronizedSet(HashSet())
}
