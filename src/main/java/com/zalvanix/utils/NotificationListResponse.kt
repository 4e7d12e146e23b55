/*
 * Reply envelope holding notification data, a message and integer status, all nullable.
 */
package com.zalvanix.utils

data class NotificationListResponse(
    val data: NotificationListData?,
    val message: String?,
    val status: Int?
)
