/*
 * Room table of products, each linked to a user through uId and userId and to a restaurant, with
 * optional category, item status and kotlinx Instant times for return, expiry and creation.
 */
package com.zalvanix.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.zalvanix.utils.RelevoItemStatus
import kotlinx.datetime.Instant as Instant2
import app.category.RelevoMetaCategory

@Entity(
    tableName = "productTable",
    indices = [Index(value = ["productId"], unique = true)]
)
/**
 * Room generates productId when a row is inserted with 0, and most other columns accept null.
 */
data class ProductEntity(
        @PrimaryKey(autoGenerate = true) val productId :Int,
        val uId: String,
        val productName: String?,
        val productImage: String?,
        val productMetaCategory: RelevoMetaCategory?,
        var canBeExtended: Boolean? =false,
        var returnTimeStamp: Instant2? =null,
        var expiryTimeStamp: Instant2? =null,
        val isExtended:Boolean?=null,
        val itemStatus: RelevoItemStatus? =null,
        val restaurantName: String?,
        val restaurantId: Int?,
        val timeStamp: Instant2? =null,
        val userId: Int?

)
