/*
 * Serializable value describing a category: name, optional color and icon, a type defaulting to
 * STANDARD, unset selection and active flags, optional parent id.
 */
package com.zalvanix.database.entities

import kotlinx.serialization.Serializable

@Serializable
data class SubMetaCategoryEntity(
    val categoryId: Int,
    val name: String,
    val color: String?,
    val iconUrl: String?,
    val type: MetaCategoryType = MetaCategoryType.STANDARD,
    val isSelected: Boolean = false,
    val isActive: Boolean = false,
    val parentId: Int? = null
)
