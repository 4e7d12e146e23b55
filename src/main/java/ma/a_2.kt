package ma

import android.os.Bundle

/** Logs an analytics event from Crashlytics. */
interface a_2 {
    fun h(bundle: Bundle?)
}
