/*
 * Asks for the user's "return" feedback event and routes on its key. A null key goes to the
 * dashboard, and a key that names an EventKey opens the emoji feedback dialog.
 */
package com.zalvanix.screens.returnScreen

import com.zalvanix.R
import com.zalvanix.screens.feedback.emoji.EventKey
import com.zalvanix.session.getCurrentUser
import app.util.AppUtils.Companion.launchInViewModelWithContext as launch
import navigation.navigateToDestination

fun ReturnViewModel.checkIfFirstReturn() = launch {
    val userId = getCurrentUser(userRepository)?.userId ?: return@launch
    val response = scanRepository.getFeedbackEvent(userId, "return")
    response.getOrNull()?.let { feedbackEvent ->
        val eventKey = feedbackEvent.eventKey
        if (eventKey == null) {
            navigator.navigateToDestination(R.id.dashboardFragment)
        } else if (eventKey in EventKey.values().map { it.name }) {
            val key = EventKey.valueOf(eventKey)
            navigator.navigate(ReturnConfirmationFragmentDirections.showEmojiFeedbackDialog(key))
        }
    }

}
