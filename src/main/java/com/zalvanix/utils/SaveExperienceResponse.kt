/*
 * Carries an integer experience value together with a user id.
 */
package com.zalvanix.utils

data class SaveExperienceResponse(
    val experience: Int,
    val userId: String
)
