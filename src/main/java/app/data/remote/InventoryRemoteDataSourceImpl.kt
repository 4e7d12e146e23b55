/*
 * Maps the RelevoApi interface onto InventoryApi calls and awaits each deferred reply.
 */
package app.data.remote

import app.network.api.RelevoApi
import com.zalvanix.data.network.ActiveRelevosResponse
import com.zalvanix.data.network.InventoryApi
import com.zalvanix.data.network.RelevoItemResponse

class InventoryRemoteDataSourceImpl(
    private val inventoryApi: InventoryApi,
) : RelevoApi {

    override suspend fun getActiveRelevos(tabIndex: String, businessId: Int?): ActiveRelevosResponse {
        // The business id is sent only for the "inactive" tab; any other tabIndex, such as
        // "active", sends null.
        return inventoryApi.getMyRelevoProductsAsync(tabIndex, if (tabIndex == "inactive") businessId else null).await()
    }

    /**
     * Gets the item through the extend-product call.
     */
    override suspend fun getRelevoItem(productId: Int): RelevoItemResponse {
        return inventoryApi.extendRelevoProductAsync(productId = productId).await()
    }
}
