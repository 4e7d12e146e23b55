/*
 * Registration request fields, all empty by default except deviceType.
 */
package com.zalvanix.data.network

data class RegisterRequestModel(
    val email: String = "",
    val password: String = "",
    val deviceToken: String = "",
    val deviceType: String = "1"
)
