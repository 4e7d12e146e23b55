/*
 * Room row for the categories table, keyed by categoryId, with display fields, a type, nested
 * subcategories, selection and activity flags and an optional parentId.
 */
package com.zalvanix.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Kotlin defaults apply only when building the object, while the defaultValue strings become SQL
 * column defaults used when an insert omits those columns.
 */
@Entity(tableName = "categories")
data class MetaCategoryEntity(
	@PrimaryKey val categoryId: Int,

	val name: String,

	val color: String?,

	val iconUrl: String?,

	@ColumnInfo(defaultValue = "0")
	val type: MetaCategoryType = MetaCategoryType.STANDARD,

	@ColumnInfo(defaultValue = "[]")
	val subcategories: List<SubMetaCategoryEntity> = emptyList(),

	@ColumnInfo(defaultValue = "0")
	val isSelected: Boolean = false,

	@ColumnInfo(defaultValue = "0")
	val isActive: Boolean = false,

	@ColumnInfo(defaultValue = "NULL")
	val parentId: Int? = null,
)
