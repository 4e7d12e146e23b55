/*
 * Holds the dialog's screen data and turns a chosen rating into navigation: the rating is stored,
 * then low ratings lead to the send-feedback screen and high ones to the thanks screen.
 */
package com.zalvanix.screens.feedback.emoji

import ui.base.LiveDataViewModel
import com.zalvanix.utils.lifecycle.launchLoading

class EmojiFeedbackViewModel : LiveDataViewModel<EmojiFeedbackScreenData>(
    EmojiFeedbackScreenData()
) {

    private fun navigateToSendFeedback(emojiRating: EmojiRating) {
        // Without an event key this returns silently, so the tap only updates the stored rating.
        val eventKey = liveValue.eventKey ?: return
        navigator.navigate(ShowSendFeedbackScreen(eventKey = eventKey, emojiRating = emojiRating))
    }

    private fun navigateToThanksForFeedback(emojiRating: EmojiRating) {
        val eventKey = liveValue.eventKey ?: return
        navigator.navigate(ShowThanksForFeedbackScreen(eventKey = eventKey, emojiRating = emojiRating))
    }

    fun setRating(rating: EmojiRating) = launchLoading {
        liveValue = liveValue.copy(rating = rating)
        // For example, BAD (rate 25) goes to ShowSendFeedbackScreen and POSITIVE (rate 75) goes to
        // ShowThanksForFeedbackScreen.
        when (rating) {
            EmojiRating.VERY_BAD,
            EmojiRating.BAD,
            EmojiRating.NEUTRAL -> navigateToSendFeedback(rating)

            EmojiRating.POSITIVE,
            EmojiRating.VERY_POSITIVE -> navigateToThanksForFeedback(rating)
        }
    }

    fun onRatingSelected(rating: EmojiRating) = setRating(rating)

}
