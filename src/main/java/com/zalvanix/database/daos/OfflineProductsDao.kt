/*
 * Room access to offline_products, where each row is keyed by uId and the lookup and removal also
 * need the owning userId.
 */
package com.zalvanix.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvanix.database.entities.OfflineProductEntity

@Dao
abstract class OfflineProductsDao {

	/**
	 * REPLACE swaps in the new row when its uId already exists, whichever userId the old row had.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun saveOfflineProduct(product: OfflineProductEntity)

	/**
	 * Both conditions must hold, so a uId stored under another userId is left in place.
	 */
	@Query("DELETE FROM offline_products WHERE uId=:uId AND userId=:userId")
	abstract suspend fun removeOfflineProduct(uId: String, userId: Int)

	@Query("DELETE FROM offline_products")
	abstract suspend fun nuke()

	@Query("SELECT * FROM offline_products WHERE uId=:uId AND userId=:userId")
	abstract suspend fun findActiveOfflineProduct(uId: String, userId: Int): OfflineProductEntity?

	@Query("SELECT * FROM offline_products")
	abstract fun observeOfflineProducts(): LiveData<List<OfflineProductEntity>>

}
