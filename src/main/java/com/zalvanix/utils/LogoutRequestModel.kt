/*
 * Single-field payload whose userId Gson reads and writes under the JSON key user_id.
 */
package com.zalvanix.utils

import com.google.gson.annotations.SerializedName

data class LogoutRequestModel(
    @SerializedName("user_id")
    val userId: String
)
