/*
 * Wraps a single call to the view model's sendOnlyExperienceFeedback as a suspend function object
 * taking a CoroutineScope, so it can be passed where a block is expected.
 */
package com.zalvanix.screens.feedback.send

import com.zalvanix.screens.feedback.emoji.EmojiRating
import com.zalvanix.screens.feedback.emoji.EventKey
import kotlinx.coroutines.CoroutineScope

/** [SendFeedbackViewModel.sendOnlyExperienceFeedback] as the block handed to launchLoadingSingular. */
class SendOnlyExperienceFeedbackLambda(
    private val eventKey: EventKey,
    private val emojiRating: EmojiRating,
    private val viewModel: SendFeedbackViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused, and the call takes the rating before the event key, the reverse of
     * the constructor's order.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.sendOnlyExperienceFeedback(emojiRating, eventKey)
}
