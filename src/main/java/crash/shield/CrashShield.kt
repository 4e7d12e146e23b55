package crash.shield

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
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

    @JvmStatic fun reportCrash(e: Throwable?, o: Any) {
        // When disabled, the object is not even marked.
        if (!enabled) return

        // The mark comes before the check below, so the object is shielded even when nothing is
        // logged or reported.
        shieldedObjects.add(o) // mark to shield
        if (!FacebookSdk.getAutoLogAppEventsEnabled()) return

        ExceptionAnalyzer.execute(e)
        InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
    }

    @JvmStatic fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
