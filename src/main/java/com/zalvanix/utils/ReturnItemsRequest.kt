package com.zalvanix.utils

import serialized.FieldName

data class ReturnItemsRequest(
    @FieldName("bin_id") val binId: Int,
    @FieldName("user_id") val userId: Int,
    val items: List<Int>
)
