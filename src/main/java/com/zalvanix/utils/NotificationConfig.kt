/*
 * Pairs two delivery choices; Gson maps the JSON key "return" onto returnValue.
 */
package com.zalvanix.utils

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationConfig(
    @SerializedName("return") val returnValue: NotificationConfigValue,
    val other: NotificationConfigValue
)
