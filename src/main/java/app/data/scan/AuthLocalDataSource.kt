/*
 * Implements UserDataSource over the local DAOs. Saving and deleting a user both turn the network
 * UserData into a user entity with toUserEntity and hand it to the user DAO. clearUsers calls nuke
 * on each of the seven injected DAOs in turn, one after another, in a single suspend call.
 */
package app.data.scan

import app.domain.scan.UserDataSource
import com.zalvanix.data.network.UserData
import com.zalvanix.database.daos.CitiesDao
import com.zalvanix.database.daos.ObreRelDao
import com.zalvanix.database.daos.OfflineProductsDao
import com.zalvanix.database.daos.ProductsDao
import com.zalvanix.database.daos.RestaurantsDao
import com.zalvanix.database.daos.TagsDao
import com.zalvanix.database.daos.UserDao
import mapping.toUserEntity

class AuthLocalDataSource(
    private val restaurantsDao: RestaurantsDao,
    private val citiesDao: CitiesDao,
    private val productsDao: ProductsDao,
    private val offlineProductsDao: OfflineProductsDao,
    private val obreRelDao: ObreRelDao,
    private val tagsDao: TagsDao,
    private val userDao: UserDao) : UserDataSource {

    // Wipes all locally stored data, the user last
    override suspend fun clearUsers() {
        restaurantsDao.nuke()
        citiesDao.nuke()
        productsDao.nuke()
        offlineProductsDao.nuke()
        obreRelDao.nuke()
        tagsDao.nuke()

        userDao.nuke()
    }

    override suspend fun saveUser(data: UserData) {
        // The entity passed here is built fresh from data on each call.
        userDao.saveUser(toUserEntity(data))
    }

    override suspend fun deleteUser(data: UserData) {
        // The row to delete is described by an entity rebuilt from the given UserData, not looked
        // up first.
        userDao.deleteUser(toUserEntity(data))
    }
}
