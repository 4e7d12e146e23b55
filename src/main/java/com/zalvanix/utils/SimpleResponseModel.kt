/*
 * Loosely typed response holder: a nullable message and a status of any type, or null.
 */
package com.zalvanix.utils

data class SimpleResponseModel(
    val message: String?,
    val status: Any?
)
