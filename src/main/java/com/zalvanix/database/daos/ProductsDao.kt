/*
 * Room access to the products table, where a null restaurant column marks the GardeVo list and a
 * non-null one marks history. The listing queries read the user row with the highest userId, take
 * its lastLoggedUserId and return only products of that user. If the user table is empty, the
 * subquery gives NULL, and these queries return an empty list.
 */
package com.zalvanix.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvanix.database.entities.ProductEntity

@Dao
abstract class ProductsDao {

	@Query("DELETE FROM products")
	abstract suspend fun nuke()

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun saveRelevoProducts(products: List<ProductEntity>)

	/**
	 * Rows are matched on the entity's primary key.
	 */
	@Delete
	abstract suspend fun deleteRelevoProducts(products: List<ProductEntity>)

	/**
	 * The deletion has no userId filter, so history rows of every user are removed.
	 */
	@Query("DELETE FROM products WHERE restaurant IS NOT NULL")
	abstract suspend fun deleteRelevoProductsHistory()

	/**
	 * Unlike the listing queries, this one takes the user explicitly instead of deriving it from
	 * the user table.
	 */
	@Query("SELECT * FROM products WHERE uId=:uId AND userId=:userId")
	abstract suspend fun findActiveProduct(uId: String, userId: Int): ProductEntity?

	@Query("SELECT * FROM products WHERE restaurant IS NULL AND userId = (SELECT lastLoggedUserId FROM user WHERE userId = (SELECT MAX(userId) FROM user)) ORDER BY timeStamp ASC")
	abstract suspend fun getGardeVoProducts(): List<ProductEntity>

	// LiveData queries
	@Query("SELECT * FROM products WHERE restaurant IS NULL AND userId = (SELECT lastLoggedUserId FROM user WHERE userId = (SELECT MAX(userId) FROM user)) ORDER BY timeStamp ASC")
	abstract fun observeGardeVoProducts(): LiveData<List<ProductEntity>>

	/**
	 * History is sorted newest first, while the GardeVo queries sort oldest first.
	 */
	@Query("SELECT * FROM products WHERE restaurant IS NOT NULL AND userId = (SELECT lastLoggedUserId FROM user WHERE userId = (SELECT MAX(userId) FROM user)) ORDER BY timeStamp DESC")
	abstract fun observeHistoryRelevoProducts(): LiveData<List<ProductEntity>>

}
