/*
 * Immutable dialog state; withIsLoading copies it, changing only the loading flag.
 */
package com.zalvanix.screens.feedback.emoji

import com.zalvanix.utils.lifecycle.LoadingIndicator

public data class EmojiFeedbackScreenData(
    val rating: EmojiRating? = null,
    val eventKey: EventKey? = null,
    override val isLoading: Boolean = false,
) : LoadingIndicator<EmojiFeedbackScreenData> {
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
