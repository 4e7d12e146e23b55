/*
 * Room access to the restaurants table, with bulk saving, a savings-only update and full reads as
 * a list or LiveData.
 */
package com.zalvanix.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvanix.database.entities.RestaurantEntity

@Dao
abstract class RestaurantsDao {

	@Query("DELETE FROM restaurants")
	abstract suspend fun nuke()

	/**
	 * REPLACE overwrites stored restaurants that have the same primary key.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun saveRestaurants(restaurants: List<RestaurantEntity>)

	/**
	 * Only the savings column changes, and an unknown restaurantId updates no row.
	 */
	@Query("UPDATE restaurants SET savings=:savings WHERE restaurantId=:restaurantId")
	abstract suspend fun updateRestaurantSavings(restaurantId: String, savings: Int)

	@Query("SELECT * FROM restaurants")
	abstract suspend fun getRestaurants(): List<RestaurantEntity>

	@Query("SELECT * FROM restaurants")
	abstract fun observeRestaurants(): LiveData<List<RestaurantEntity>>

}
