/*
 * Implements ProductApi on top of a remote RelevoApi and a local ProductDao. The observe methods
 * read only from the local store as LiveData. The fetch methods call the network and write what
 * they get into the local store. Every suspend method wraps its work in runCatching, so a thrown
 * exception comes back as a failed Result.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import api.ProductApi
import app.domain.scan.ProductDao
import app.network.api.RelevoApi
import com.zalvanix.data.network.ActiveRelevosResponse
import com.zalvanix.data.network.RelevoItemResponse
import com.zalvanix.domain.models.RelevoProduct
import kotlinx.coroutines.flow.combine

class InventoryRepositoryImpl(
    private val remoteSource: RelevoApi,
    private val localSource: ProductDao
) : ProductApi {

    override fun observeProducts(): LiveData<List<RelevoProduct>> {
        // combine emits only after both DAO flows have emitted once. The two lists are joined
        // without removing duplicates, so a product in both appears twice, and the result is
        // sorted by expiryTimeStamp from earliest to latest.
        return combine(
            localSource.observeProducts().asFlow(),
            localSource.observeCartProducts().asFlow()
        ) { activeList, cartList ->
            // Combine them and sort the master list by expiry
            (activeList + cartList).sortedBy { it.expiryTimeStamp }
        }.asLiveData()
    }


    override suspend fun fetchProducts(ids: List<Int>): Result<List<RelevoProduct>> {
        return runCatching { localSource.getProductsByIds(ids) }
    }

    override suspend fun fetchRelevoItem(relevoId: Int): Result<RelevoItemResponse> {
        return runCatching { remoteSource.getRelevoItem(relevoId) }
    }

    override suspend fun saveRelevoItem(response: RelevoItemResponse): Result<Unit> {
        return runCatching {
            localSource.insertProducts(listOf(response))
        }
    }

    override suspend fun fetchActiveRelevos(
        isManualScan: Boolean,
        limit: Int?
    ): Result<ActiveRelevosResponse> = runCatching {
        // A manual scan requests "active" relevos; any other call requests "inactive" ones.
        val status = if (isManualScan) "active" else "inactive"

        //  Fetch from the remote source
        val response = remoteSource.getActiveRelevos(status, limit)


        // For manual scans the fetched items are first passed to updateProducts, then inserted
        // again below.
        if (isManualScan) {
            val items = response.items
            localSource.updateProducts(items)
        }

        // A limit of 1 clears the local products before the new ones are stored
        if (limit == 1) {
            localSource.clearProducts()
        }

        //  Store the fetched items locally
        localSource.insertProducts(response.items)


        //  Return raw response
        response
    }

    override fun observeActiveProducts(): LiveData<List<RelevoProduct>> {
        return localSource.observeFeaturedProducts()
    }

}
