package com.zalvanix.screens.more

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the unread notifications count through the view model's getNotifications().
 * [completion] is the compiled suspend lambda's slot; callers pass null.
 */
class NotificationsLoader(
    private val viewModel: MoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getNotifications()
    }
}
