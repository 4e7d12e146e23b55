package com.zalvanix.utils

/**
 * Wraps a single non-null feedback survey URL string.
 */
data class SurveyLinkData (
    val feedbackSurveyUrl: String
)
