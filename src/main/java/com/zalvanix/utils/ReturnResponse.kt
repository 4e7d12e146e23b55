/*
 * Wraps a return reply's message, numeric status and ReturnResponseData payload, all declared
 * non-null.
 */
package com.zalvanix.utils

data class ReturnResponse(
    val message: String,
    val status: Int,
    val data: ReturnResponseData
)
