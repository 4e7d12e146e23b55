package config

import com.facebook.internal.FetchedAppSettingsManager

/** The app settings fetched for an app id; [Entry.json] is the events config stored in them. */
object ConfigStore {
    class Entry(val json: String?)

    @JvmStatic
    fun read(appId: String, forceRequery: Boolean): Entry? =
        FetchedAppSettingsManager.queryAppSettings(appId, forceRequery)?.let { Entry(it.restrictiveDataSetting) }
}
