package app.registry

import com.zalvanix.utils.lifecycle.SingleLiveEvent

/**
 * MainActivity posts true here once the location permission is granted; the map observes it.
 */
class RequestLocationRegistry {
    val result = SingleLiveEvent<Boolean>()

    /** The same event as [result]. */
    val liveData: SingleLiveEvent<Boolean>
        get() = result

    /** The same event as [result]. */
    val locationPermissionResult: SingleLiveEvent<Boolean>
        get() = result
}
