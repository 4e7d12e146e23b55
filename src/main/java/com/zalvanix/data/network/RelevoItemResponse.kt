/*
 * Holds one item record decoded from a network response: a required product id plus optional
 * timestamps, extension flags, status, product, restaurant, user and position, each nullable with
 * a default.
 */
package com.zalvanix.data.network

import com.google.gson.annotations.SerializedName
import com.zalvanix.utils.Products
import com.zalvanix.utils.RelevoItemStatus
import com.zalvanix.utils.Restaurant
import com.zalvanix.utils.User
import kotlinx.serialization.Serializable

/**
 * Gson reads the JSON key "id" into productId through the field annotation; kotlinx serialization
 * does not read that annotation and matches the property name productId instead.
 */
@Serializable
data class RelevoItemResponse(
    @field:SerializedName("id")
    val productId: Int,
    val canBeExtended: Boolean? = false,
    val returnTimeStamp: String? = null,
    val expiryTimeStamp: String? = null,
    val isExtended: Boolean? = null,
    val itemStatus: RelevoItemStatus? = null,
    val products: Products? = null,
    val product: Products? = null,
    val restaurant: Restaurant? = null,
    val restaurantId: Int? = null,
    val timeStamp: String? = null,
    val user: User? = null,
    val position: Int? = null
)
