/*
 * Request body for returning items; Gson serializes binId and userId under snake_case keys, while
 * items keeps its own name.
 */
package com.zalvanix.utils

import com.google.gson.annotations.SerializedName as FieldName

data class ReturnItemsRequest(
    @FieldName("bin_id") val binId: Int,
    @FieldName("user_id") val userId: Int,
    val items: List<Int>
)
