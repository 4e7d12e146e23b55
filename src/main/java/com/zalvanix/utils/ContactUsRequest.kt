package com.zalvanix.utils

import rb.b_2

/**
 * The user_id name is given through b_2; subject and description carry none.
 */
data class ContactUsRequest (
    @b_2(value = "user_id")val userId: String,
    val subject: String,
    val description: String
)
