/*
 * Splits a bulk assignment result into assigned items and plain strings for those not assigned.
 */
package com.zalvanix.data.network

data class AssignMultipleItemsResponse(
    val assignedItems: List<RelevoItemResponse>,
    val notAssignedItems: List<String>
)
