package crash.shield

import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects whose code crashed and, when enabled, logs and reports the crash.
 */
object CrashShield {
    var enabled = false

    // Objects that have crashed, held weakly
    private val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun reportCrash(e: Throwable?, o: Any) {
        // When disabled, the object is not even marked.
        if (!enabled) return

        // The mark comes before the check below, so the object is shielded even when nothing is
        // logged or reported.
        shieldedObjects.add(o) // mark to shield
        if (!a5.s_2.c()) return

        j5.j_2.h(e)
        r5.a_2(e, r5.a_2.b_2.CrashShield).d()
    }

    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
