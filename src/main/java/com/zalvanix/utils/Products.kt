/*
 * Serializable product record in which every field except uId may be null.
 */
package com.zalvanix.utils

import com.zalvanix.data.network.MetaCategoryResponse
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization rejects input that lacks uId.
 */
@Serializable
data class Products(
    val icon: String?,
    val productName: String?,
    val image: String?,
    val metaCategory: MetaCategoryResponse?,
    val uId: String
)
