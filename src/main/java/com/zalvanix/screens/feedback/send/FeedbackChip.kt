/*
 * Holds one feedback tag's text and whether the user selected it.
 */
package com.zalvanix.screens.feedback.send

data class FeedbackChip(
    val text: String,
    val isSelected: Boolean = false
)
