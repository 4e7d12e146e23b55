/*
 * Stores products built from network item responses and exposes them as LiveData for all, featured
 * and cart products, with suspend calls to insert, update, clear and fetch by id.
 */
package app.domain.scan

import androidx.lifecycle.LiveData
import com.zalvanix.data.network.RelevoItemResponse
import com.zalvanix.domain.models.RelevoProduct

interface ProductDao  {
    fun observeProducts(): LiveData<List<RelevoProduct>>

    fun observeFeaturedProducts(): LiveData<List<RelevoProduct>>

    suspend fun insertProducts(products: List<RelevoItemResponse>)

    fun observeCartProducts(): LiveData<List<RelevoProduct>>

    suspend fun clearProducts()

    suspend fun getProductsByIds(ids: List<Int>): List<RelevoProduct>

    suspend fun updateProducts(products: List<RelevoItemResponse>)
}
