package com.zalvanix.utils

import rb.b_2

/**
 * androidVersion is nullable, so callers must handle a missing value.
 */
data class VersionResponseData(
    @b_2("android_version")
    val androidVersion: String?
)
