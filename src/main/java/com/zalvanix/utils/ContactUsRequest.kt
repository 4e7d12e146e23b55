package com.zalvanix.utils

import com.google.gson.annotations.SerializedName

/**
 * The user_id name is given through SerializedName; subject and description carry none.
 */
data class ContactUsRequest (
    @SerializedName(value = "user_id")val userId: String,
    val subject: String,
    val description: String
)
