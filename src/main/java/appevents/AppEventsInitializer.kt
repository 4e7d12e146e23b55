package appevents

import com.facebook.appevents.AppEventsManager

/** Starts the SDK's app-event features. */
object AppEventsInitializer {
    @JvmStatic
    fun initialize() {
        AppEventsManager.start()
    }
}
