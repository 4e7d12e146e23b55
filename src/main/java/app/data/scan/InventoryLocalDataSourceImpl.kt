/*
 * Maps network item responses into ProductEntity rows stored through ProductsDao, and maps stored
 * rows back into RelevoProduct models either as LiveData streams or as one-off suspend reads. Cart
 * items come from a separate offline table through OfflineProductsDao and are built into
 * RelevoProduct values directly instead of through toRelevoProduct. Writes and one-shot reads are
 * suspend functions and must run inside a coroutine. The observe methods return LiveData whose
 * mapping runs again on every emission from the DAO.
 */
package app.data.scan

import androidx.activity.l_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import mappers.toMetaCategory as toRelevoMetaCategory
import app.domain.scan.ProductDao
import app.util.AppUtils.Companion.toRelevoProduct
import com.zalvanix.data.network.RelevoItemResponse
import com.zalvanix.database.daos.OfflineProductsDao
import com.zalvanix.database.daos.ProductsDao
import com.zalvanix.database.entities.ProductEntity
import com.zalvanix.domain.models.RelevoProduct
import com.zalvanix.utils.RelevoItemStatus
import com.zalvanix.utils.fromEpochMillisecondsToInstant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus

class InventoryLocalDataSourceImpl(
    private val productsDao: ProductsDao,
    private val offlineProductsDao: OfflineProductsDao
) : ProductDao {
    init {
        l_2.e(InventoryLocalDataSourceImpl::class.java)
    }

    override fun observeProducts(): LiveData<List<RelevoProduct>> {
        return productsDao.observeGardeVoProducts().map { list -> list.map { it.toRelevoProduct() } }
    }

    override fun observeFeaturedProducts(): LiveData<List<RelevoProduct>> {
        return productsDao.observeHistoryRelevoProducts().map { list -> list.map { it.toRelevoProduct() } }
    }

    override suspend fun insertProducts(list: List<RelevoItemResponse>) {
        productsDao.saveRelevoProducts(
            list.map {
                // Each response becomes one entity. A missing product gives an empty uId, and a
                // null epoch-millisecond timestamp stays null instead of being converted to an
                // Instant.
                ProductEntity(
                    productId = it.productId,
                    uId = it.product?.uId ?: "",
                    productName = it.product?.productName,
                    productImage = it.product?.image,
                    productMetaCategory = (it.product?.metaCategory?.toRelevoMetaCategory()),
                    canBeExtended = it.canBeExtended,
                    returnTimeStamp = it.returnTimeStamp?.fromEpochMillisecondsToInstant(),
                    expiryTimeStamp = it.expiryTimeStamp?.fromEpochMillisecondsToInstant(),
                    isExtended = it.isExtended,
                    itemStatus = it.itemStatus,
                    restaurantName = it.restaurant?.restaurantName,
                    restaurantId = it.restaurantId,
                    timeStamp = it.timeStamp?.fromEpochMillisecondsToInstant(),
                    userId = it.user?.id
                )
            }
        )
    }


    /**
     * Cart items come from the offline table. They are always marked NOT_RETURNED and isOffline.
     * A null timeStamp leaves the return deadline null.
     */
    override fun observeCartProducts(): LiveData<List<RelevoProduct>> {
        return offlineProductsDao.observeOfflineProducts().map { list ->
            list.map {
                // For example, a timeStamp at 10:00 on day 1 with isExtended false gives an expiry
                // at 10:00 on day 15, since 336 hours is 14 days. When extended, 456 hours puts it
                // at 10:00 on day 20.
                RelevoProduct(
                    // Return deadline: 456 hours when extended, otherwise 336 hours
                    expiryTimeStamp = it.timeStamp?.plus(if (it.isExtended) 456 else 336, DateTimeUnit.HOUR),
                    uId = it.uId,
                    isExtended = it.isExtended,
                    itemStatus = RelevoItemStatus.NOT_RETURNED,
                    productMetaCategory = it.productMetaCategory,
                    timeStamp = it.timeStamp,
                    userId = it.userId,
                    isOffline = true
                )
            }
        }
    }


    override suspend fun getProductsByIds(productIds: List<Int>): List<RelevoProduct> {
        val products = productsDao.getGardeVoProducts()
        var fProducts = products
        // An empty id list skips the filter and returns every stored product. Matching is on the
        // meta category's categoryId, not on productId, and a product with a null category never
        // matches a non-empty list.
        if (productIds.isNotEmpty()) {
            fProducts = fProducts.filter { product ->
                product.productMetaCategory?.categoryId in productIds
            }
        }
        return fProducts.map {
            it.toRelevoProduct()
        }
    }


    override suspend fun updateProducts(list: List<RelevoItemResponse>) {
        val localProducts = productsDao.getGardeVoProducts()
        // Keeps local rows whose productId appears in the response and deletes the rest; nothing
        // is inserted or changed here. For example, local ids 1, 2, 3 against response ids 2, 3
        // deletes only row 1, and an empty response deletes every local row.
        val deletable = localProducts.filter { product ->
            list.none { it.productId == product.productId }
        }
        productsDao.deleteRelevoProducts(deletable)
    }

    /**
     * Delegates to the DAO's history delete; the offline cart table is not touched here.
     */
    override suspend fun clearProducts() {
        productsDao.deleteRelevoProductsHistory()
    }


}
