/*
 * Pairs a required EventKey with an optional score, feedback strings and details.
 */
package com.zalvanix.utils

import com.zalvanix.screens.feedback.emoji.EventKey

data class AppExperienceRequest(
    val experience: Int? = null,
    val eventKey: EventKey,
    val feedback: List<String>? = null,
    val details: String? = null
)
