package com.zalvanix.utils

import rb.b_2

/**
 * Renaming userId leaves the "user_id" string on its annotation unchanged.
 */
data class LogoutRequestModel(
    @b_2("user_id")
    val userId: String
)
