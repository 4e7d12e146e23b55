/*
 * Room table keyed by the qrCode text, so each code is stored once, with its addedAt Instant.
 */
package com.zalvanix.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant as Instant2

@Entity(tableName = "qrTable")

data class QREntity(
    @PrimaryKey val qrCode: String,
    val addedAt: Instant2
)
