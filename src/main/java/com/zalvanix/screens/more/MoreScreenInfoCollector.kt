package com.zalvanix.screens.more

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The More screen's first load handed to launchLoading: about us, news, the unread count and then
 * the payment details, through the view model's refresh(). [completion] is the compiled suspend
 * lambda's slot; callers pass null.
 */
class MoreScreenInfoCollector(
    private val viewModel: MoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
