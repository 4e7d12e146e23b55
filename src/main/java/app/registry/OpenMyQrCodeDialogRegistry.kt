package app.registry

import com.zalvanix.utils.lifecycle.SingleLiveEvent

/**
 * Requests from the dashboard to the "More"/profile screens: open the QR code dialog (profile)
 * or the notifications.
 */
class OpenMyQrCodeDialogRegistry {
    val openQrCodeDialogEvent = SingleLiveEvent<Boolean>()
    val showNotificationsEvent = SingleLiveEvent<Boolean>()

    /** The same event as [openQrCodeDialogEvent]. */
    val profileAction: SingleLiveEvent<Boolean>
        get() = openQrCodeDialogEvent

    /** The same event as [showNotificationsEvent]. */
    val notificationsAction: SingleLiveEvent<Boolean>
        get() = showNotificationsEvent
}
