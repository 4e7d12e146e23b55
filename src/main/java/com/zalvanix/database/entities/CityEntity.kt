/*
 * Room row for the cities table, keyed by cityId and holding a display name.
 */
package com.zalvanix.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cities")
data class CityEntity(
	@PrimaryKey
	val cityId: String,

	val name: String,
)
