/*
 * Fetches the stored browser-switch request from app-private shared preferences and parses it.
 */
package config

import android.content.Context
import com.braintreepayments.api.l0_2
import org.json.JSONException

/** Reads the pending browser-switch request from the persistent store. */
class BrowserSwitchConfig {
    fun getPendingRequest(context: Context): l0_2? {
        // The application context is used, so any context passed in reads the same store.
        val json = context.applicationContext
            .getSharedPreferences("com.braintreepayment.telvitor.persistentstore", Context.MODE_PRIVATE)
            .getString("telviTor.request", null) ?: return null
        // A stored value that fails to parse counts as no pending request, like a missing one.
        return try {
            l0_2.a(json)
        } catch (e: JSONException) {
            null
        }
    }

    companion object {
        @JvmField
        val instance = BrowserSwitchConfig()
    }
}
