/*
 * Room row for offline_products that records a product's status, optional string params, time and
 * owning userId.
 */
package com.zalvanix.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.category.RelevoMetaCategory
import com.zalvanix.utils.OfflineRelevoItemStatus
import kotlinx.datetime.Instant as Instant2

/**
 * uId alone is the primary key, so two users cannot hold rows with the same uId.
 */
@Entity(tableName = "offline_products")
data class OfflineProductEntity(
	@PrimaryKey val uId: String,

	@ColumnInfo(defaultValue = "0")
	val isExtended: Boolean = false,

	val itemStatus: OfflineRelevoItemStatus,

	val params: Map<String, String>?,

	val timeStamp: Instant2,

	val userId: Int,

	@ColumnInfo(defaultValue = "NULL")
	val productMetaCategory: RelevoMetaCategory?,
)
