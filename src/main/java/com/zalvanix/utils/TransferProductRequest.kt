/*
 * Gson request body carrying user and product ids under snake_case keys.
 */
package com.zalvanix.utils

import com.google.gson.annotations.SerializedName

data class TransferProductRequest(
    @SerializedName("user_id")
    val userId: String,

    @SerializedName("product_id")
    val productId: String
)
