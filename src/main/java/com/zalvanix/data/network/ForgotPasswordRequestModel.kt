/*
 * A request body holding only the email, sent by requestForgottenPasswordAsync.
 */
package com.zalvanix.data.network

data class ForgotPasswordRequestModel(
    val email: String
)
