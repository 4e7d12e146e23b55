/*
 * Wraps a list of offline updates into one request body for bulk assignment.
 */
package com.zalvanix.data.network

data class AssignMultipleItemsRequest(val items: List<OfflineUpdateModel>)
