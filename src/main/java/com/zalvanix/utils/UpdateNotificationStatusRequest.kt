/*
 * Request body holding a single integer notification status value.
 */
package com.zalvanix.utils

data class UpdateNotificationStatusRequest(
    val status: Int
)
