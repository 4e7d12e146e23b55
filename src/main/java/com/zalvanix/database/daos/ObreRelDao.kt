/*
 * Room access to the categories table, holding MetaCategoryEntity rows keyed by categoryId, with
 * bulk insert, delete, single lookup and full reads as a list or LiveData.
 */
package com.zalvanix.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvanix.database.entities.MetaCategoryEntity

@Dao
abstract class ObreRelDao {

	@Query("DELETE FROM categories")
	abstract suspend fun nuke()

	/**
	 * REPLACE overwrites any stored category that has the same categoryId.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun insertAll(categories: List<MetaCategoryEntity>)

	/**
	 * Rows are matched by their categoryId primary key, and entries not stored are skipped.
	 */
	@Delete
	abstract suspend fun deleteObreRel(categories: List<MetaCategoryEntity>)

	/**
	 * A null id binds as NULL, and categoryId=NULL matches no row in SQL, so the result is null.
	 */
	@Query("SELECT * FROM categories WHERE categoryId=:id")
	abstract suspend fun findMetaCategoryById(id: Int?): MetaCategoryEntity?

	@Query("SELECT * FROM categories")
	abstract suspend fun getObreRel(): List<MetaCategoryEntity>

	@Query("SELECT * FROM categories")
	abstract fun observeObreRel(): LiveData<List<MetaCategoryEntity>>

}
