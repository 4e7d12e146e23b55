/*
 * Holds the dialog's state, which is the notification being shown and a loading flag;
 * withIsLoading returns a copy with only the flag changed.
 */
package com.zalvanix.screens.notifications

import com.zalvanix.utils.Notification
import com.zalvanix.utils.lifecycle.LoadingIndicator

data class NotificationDialogData(val notification: Notification? = null, override val isLoading: Boolean = false) : LoadingIndicator<NotificationDialogData> {
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
