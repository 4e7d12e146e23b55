/*
 * Request body carrying a login token, a device token and a device type string that defaults to
 * "1".
 */
package com.zalvanix.data.network

data class SocialLoginRequest(
    val token: String = "",
    val deviceToken: String = "",
    val deviceType: String = "1"
)
