/*
 * Network model for a category, decoded with kotlinx.serialization; since every field except id
 * has a default, JSON that leaves those keys out still decodes.
 */
package com.zalvanix.data.network

import com.zalvanix.database.entities.MetaCategoryType
import kotlinx.serialization.Serializable

@Serializable
data class MetaCategoryResponse(
    val id: Int,
    val name: String? = null,
    val color: String? = null,
    val iconUrl: String? = null,
    val type: MetaCategoryType = MetaCategoryType.STANDARD,
    val subcategories: List<SubMetaCategoryResponse>? = null,
    val parentId: Int? = null,
    val isSelected: Boolean = false)
