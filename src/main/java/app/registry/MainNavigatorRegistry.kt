package app.registry

import androidx.navigation.NavDirections
import com.zalvanix.utils.lifecycle.SingleLiveEvent

/**
 * Carries navigation requests to MainActivity, which navigates to each directions it receives.
 */
class MainNavigatorRegistry {
    val destiny = SingleLiveEvent<NavDirections>()

    /** The same event as [destiny]. */
    val navigationEvent: SingleLiveEvent<NavDirections>
        get() = destiny
}
