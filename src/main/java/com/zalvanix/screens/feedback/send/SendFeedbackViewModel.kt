package com.zalvanix.screens.feedback.send

import androidx.lifecycle.viewModelScope
import api.UserApi
import com.zalvanix.screens.feedback.emoji.EmojiRating
import com.zalvanix.screens.feedback.emoji.EventKey
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.AppExperienceRequest
import kotlinx.coroutines.launch
import ui.base.LiveDataViewModel

class SendFeedbackViewModel(
    val userRepository: UserRepository,
    val optionsRepository: UserApi
) : LiveDataViewModel<SendFeedbackScreenData>(initialValue = SendFeedbackScreenData()) {

    /** The dialog reads the session through this name. */
    val sessionDataRepository: UserRepository get() = userRepository

    /** Set once the rating went out with its tags and text; the dialog then sends nothing on dismissal. */
    var feedbackSent = false

    // Saves only the rating, without chips or a message, and always shows the thanks screen
    fun sendOnlyExperienceFeedback(emojiRating: EmojiRating, eventKey: EventKey) {
        viewModelScope.launch {
            // Without a signed-in user nothing is saved and no screen is shown.
            val user = getCurrentUser(userRepository) ?: return@launch
            val userId = user.userId
            val request = AppExperienceRequest(emojiRating.rate, eventKey, emptyList())
            optionsRepository.saveAppExperience(request, userId)
            subscriptions.navigate(
                SendFeedbackDialogDirections.showThanksForFeedbackScreen(eventKey, emojiRating)
            )
        }
    }

    // Saves the rating with the selected chips and the typed message; the thanks screen is shown only on success
    fun sendFeedback(emojiRating: EmojiRating, eventKey: EventKey) {
        viewModelScope.launch {
            val user = getCurrentUser(userRepository) ?: return@launch
            val userId = user.userId
            // Only selected chips are sent, as their texts, in the order the chips are held in
            // state.
            val selectedChips = liveValue.feedbackChips
                .filter { it.isSelected }
                .map { it.text }
            val trim = liveValue.feedbackMessage.trim()
            // Whitespace-only input becomes null rather than an empty string, e.g. "  hi " gives
            // "hi" and "   " gives null.
            val text = if (trim.length > 0) trim else (null)
            val request = AppExperienceRequest(emojiRating.rate, eventKey, selectedChips, text)
            // On failure nothing navigates and the chips and message stay in state.
            optionsRepository.saveAppExperience(request, userId).onSuccess {
                feedbackSent = true
                subscriptions.navigate(
                    SendFeedbackDialogDirections.showThanksForFeedbackScreen(eventKey, emojiRating)
                )
            }
        }
    }
}
