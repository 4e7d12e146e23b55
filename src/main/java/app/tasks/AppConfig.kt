package app.tasks

import com.facebook.FacebookSdk

/** Keys of the app's stored settings: the events config is stored under the app id. */
object AppConfig {
    val eventsKey: String
        get() = FacebookSdk.getApplicationId()
}
