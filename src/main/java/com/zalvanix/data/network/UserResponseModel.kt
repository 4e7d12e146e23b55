/*
 * Bundles a message, token, user data and an optional registration flag.
 */
package com.zalvanix.data.network

data class UserResponseModel(
    val message: String,
    val token: String,
    val user: UserData,
    val isOAuthRegistration: Boolean? = null
)
