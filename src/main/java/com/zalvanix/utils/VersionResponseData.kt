/*
 * Gson model for the "android_version" field of a JSON response; the field is null when the key is
 * absent.
 */
package com.zalvanix.utils

import com.google.gson.annotations.SerializedName

data class VersionResponseData(
    @SerializedName("android_version")
    val androidVersion: String?
)
