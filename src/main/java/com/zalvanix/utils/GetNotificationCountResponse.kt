/*
 * Read and unread counts; unreadCount defaults to zero when omitted.
 */
package com.zalvanix.utils

data class GetNotificationCountResponse(val readCount: Int, val unreadCount: Int? = 0)
