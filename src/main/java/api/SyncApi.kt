/*
 * Declares the cart as a LiveData stream that replaceCart overwrites. It also holds per-order
 * payment calls and the forced app version check.
 */
package api

import androidx.lifecycle.LiveData
import app.category.RelevoMetaCategory
import com.zalvanix.data.network.VersionResponseModel
import com.zalvanix.utils.PaymentStatusResponse

interface SyncApi {
    fun observeCart(): LiveData<List<RelevoMetaCategory>>
    suspend fun replaceCart(items: List<RelevoMetaCategory>): Result<Unit>
    /**
     * Returns the same PaymentStatusResponse as ItemApi.getOrderPaymentStatus.
     */
    suspend fun getPaymentStatus(orderId: Int): Result<PaymentStatusResponse>
    suspend fun clearPayment(orderId: Int): Result<Unit>
    suspend fun completePayment(orderId: Int): Result<Unit>
    suspend fun getForcingAppVersion(json: String, appVersion: String, version: String): Result<VersionResponseModel>
}
