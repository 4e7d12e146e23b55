/*
 * Holds a nullable message and an untyped, nullable status.
 */
package com.zalvanix.data.network

data class SimpleAuthResponseModel(
    val message: String?,
    val status: Any?
)
