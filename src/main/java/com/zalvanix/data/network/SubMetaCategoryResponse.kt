/*
 * Serializable sub-category record where only the id is required and every other field has a
 * default.
 */
package com.zalvanix.data.network

import com.zalvanix.database.entities.MetaCategoryType
import kotlinx.serialization.Serializable

/**
 * When decoding with kotlinx.serialization, fields missing from the input take these defaults:
 * null, STANDARD type and not selected.
 */
@Serializable
data class SubMetaCategoryResponse(
    val id: Int,
    val name: String? = null,
    val color: String? = null,
    val iconUrl: String? = null,
    val type: MetaCategoryType = MetaCategoryType.STANDARD,
    val parentId:Int? = null,
    val isSelected: Boolean = false
)
