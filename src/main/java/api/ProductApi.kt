/*
 * Declares product access in two styles: LiveData streams to observe, and suspend calls to fetch
 * or store items.
 */
package api

import androidx.lifecycle.LiveData
import com.zalvanix.data.network.ActiveRelevosResponse
import com.zalvanix.data.network.RelevoItemResponse
import com.zalvanix.domain.models.RelevoProduct

interface ProductApi {
    fun observeProducts(): LiveData<List<RelevoProduct>>
    fun observeActiveProducts(): LiveData<List<RelevoProduct>>
    suspend fun fetchProducts(restaurantIds: List<Int>): Result<List<RelevoProduct>>
    suspend fun fetchRelevoItem(itemId: Int): Result<RelevoItemResponse>
    suspend fun saveRelevoItem(item: RelevoItemResponse): Result<Unit>
    /**
     * offsetToken is nullable, which appears to let a caller omit it.
     */
    suspend fun fetchActiveRelevos(shouldDeleteExtra: Boolean, offsetToken: Int?): Result<ActiveRelevosResponse>
}
