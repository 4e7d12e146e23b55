/*
 * Holds a list of notifications plus a count and page total.
 */
package com.zalvanix.utils

data class NotificationsWithPagination(
    val items: List<Notification>,
    val count: Int,
    val totalPages: Int,
)
