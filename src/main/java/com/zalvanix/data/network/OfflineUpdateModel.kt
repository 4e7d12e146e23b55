/*
 * Pairs a uId with a timestamp and optional string parameters.
 */
package com.zalvanix.data.network

data class OfflineUpdateModel(
    val uId: String,
    val borrowingTimestamp: Long,
    val params: Map<String, String>?,
)
