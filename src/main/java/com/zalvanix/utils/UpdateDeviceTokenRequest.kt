/*
 * Gson body for device token updates, where deviceType defaults to "1" and deviceToken to empty.
 */
package com.zalvanix.utils

import com.google.gson.annotations.SerializedName

data class UpdateDeviceTokenRequest(
    @SerializedName("device_type")
    val deviceType: String? = "1",

    @SerializedName("device_token")
    val deviceToken: String? = "",

    val lang: String,
    val currency: String
)
