/*
 * Clickable span on a long notification body. A tap flips that notification's isExtended flag in
 * the list view model's state, matching by id, and onBindViewHolder reads this flag to choose the
 * cut or full body. The span also drops the default link underline.
 */
package com.zalvanix.screens.notifications

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zalvanix.utils.Notification

class ReadMoreSpan (
    val adapter: NotificationsAdapter,
    val notification: Notification
) : ClickableSpan() {
    override fun onClick(p0: View) {
        val mutable = adapter.viewModel.getViewState

        // If the stored list is null, it stays null, so the tap changes nothing.
        val notifications = adapter.viewModel.getViewState.notifications?.map {
            if (notification.id==it.id) {
                it.copy(isExtended = !it.isExtended)
            } else it
        }
        adapter.viewModel.updateState(mutable.withNotifications(notifications))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
