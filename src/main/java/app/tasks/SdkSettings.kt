package app.tasks

import com.facebook.FacebookSdk

/** SDK-wide switches: [flagEnabled] is turned on by its feature check, [isActive] tells whether app events are logged automatically. */
object SdkSettings {
    @JvmField
    var flagEnabled = false

    @JvmStatic
    fun isActive(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
