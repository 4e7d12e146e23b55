/*
 * Declares the Room database as an abstract class with seven abstract DAO accessors and no query
 * code of its own. A concrete subclass supplies each DAO. Callers get a database instance first,
 * then fetch the DAO they need from it.
 */
package com.zalvanix.database

import com.zalvanix.database.daos.CitiesDao
import com.zalvanix.database.daos.ObreRelDao
import com.zalvanix.database.daos.OfflineProductsDao
import com.zalvanix.database.daos.ProductsDao
import com.zalvanix.database.daos.RestaurantsDao
import com.zalvanix.database.daos.TagsDao
import com.zalvanix.database.daos.UserDao

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun offlineProductsDao(): OfflineProductsDao
    abstract fun citiesDao(): CitiesDao
    abstract fun obreRelDao(): ObreRelDao
    abstract fun restaurantsDao(): RestaurantsDao
    abstract fun productsDao(): ProductsDao
    abstract fun tagsDao(): TagsDao
}
