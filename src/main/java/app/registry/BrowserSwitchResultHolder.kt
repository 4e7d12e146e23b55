package app.registry

import com.zalvanix.utils.lifecycle.SingleLiveEvent

/**
 * MainActivity posts the camera permission outcome here; the scanner observes it.
 */
class BrowserSwitchResultHolder {
    val result = SingleLiveEvent<Boolean>()

    /** The same event as [result]: true when the camera may be used. */
    val shouldUseBrowser: SingleLiveEvent<Boolean>
        get() = result
}
