package app.registry

import com.zalvanix.utils.lifecycle.SingleLiveEvent

/**
 * Asks the "More" tab to open the profile screen; the dashboard posts, the More screen observes.
 */
class NavigationRegistry {
    val showProfile = SingleLiveEvent<Boolean>()

    /** The same event as [showProfile]. */
    val navigationEvent: SingleLiveEvent<Boolean>
        get() = showProfile
}
