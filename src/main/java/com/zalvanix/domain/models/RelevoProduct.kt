/*
 * Holds one product item for a user and restaurant, with its status, category and timestamps; only
 * uId is required.
 */
package com.zalvanix.domain.models

import app.category.RelevoMetaCategory
import com.zalvanix.utils.RelevoItemStatus
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer lets payloads omit any defaulted field, so only uId must be present and
 * isOffline falls back to false. Only the extension and timestamp fields are var, so they can
 * change after creation.
 */
@Serializable
data class RelevoProduct(
    val productId: Int? = null,
    val uId: String,
    var canBeExtended: Boolean? = null,
    var returnTimeStamp: Instant? = null,
    var expiryTimeStamp: Instant? = null,
    val isExtended: Boolean? = null,
    val itemStatus: RelevoItemStatus? = null,
    val productName: String? = null,
    val productImage: String? = null,
    val productMetaCategory: RelevoMetaCategory? = null,
    val restaurantName: String? = null,
    val restaurantId: Int? = null,
    val timeStamp: Instant? = null,
    val userId: Int? = null,
    val isOffline: Boolean = false,
)
