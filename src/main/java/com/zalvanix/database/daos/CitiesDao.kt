/*
 * Room access to the cities table that clears it, inserts cities and reads cityId and name, either
 * once from a coroutine or as LiveData that re-emits on change.
 */
package com.zalvanix.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvanix.database.entities.CityEntity

@Dao
abstract class CitiesDao {

	@Query("DELETE FROM cities")
	abstract suspend fun nuke()

	/**
	 * IGNORE keeps the stored row when a cityId already exists, so a resave never overwrites an
	 * existing name.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract suspend fun saveCities(cities: List<CityEntity>)

	@Query("SELECT cityId, name FROM cities")
	abstract fun observeCities(): LiveData<List<CityEntity>>

	@Query("SELECT cityId, name FROM cities")
	abstract suspend fun getCities(): List<CityEntity>

}
