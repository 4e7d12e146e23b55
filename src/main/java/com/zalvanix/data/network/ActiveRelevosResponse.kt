/*
 * Holds one page of relevo items with paging counts and a server timestamp.
 */
package com.zalvanix.data.network

data class ActiveRelevosResponse(
    val items: List<RelevoItemResponse>,
    val lastPage: Int,
    val perPage: Int,
    val timestamp: String,
    val total: Int
)
