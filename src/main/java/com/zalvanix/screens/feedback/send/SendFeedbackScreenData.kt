/*
 * Immutable state of the feedback dialog; withIsLoading lets shared loading helpers flip the flag
 * while keeping the message and chips.
 */
package com.zalvanix.screens.feedback.send

import com.zalvanix.utils.lifecycle.LoadingIndicator

data class SendFeedbackScreenData(
    val feedbackMessage: String = "",
    val feedbackChips: List<FeedbackChip> = listOf(),
    override val isLoading: Boolean = false
) : LoadingIndicator<SendFeedbackScreenData> {
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
