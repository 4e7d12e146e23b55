/*
 * Declares suspend inventory calls: a batch offline sync, item scans by code or by SKU, returns, a
 * feedback event lookup and payment status. The scan and return calls wrap results in Response,
 * and the rest return parsed models directly.
 */
package app.network.api

import com.zalvanix.data.network.AssignMultipleItemsResponse
import com.zalvanix.data.network.OfflineUpdateModel
import com.zalvanix.utils.FeedbackEventResponse
import com.zalvanix.utils.PaymentStatusResponse
import com.zalvanix.utils.ReturnResponse
import com.zalvanix.utils.ScanItemsResponse
import retrofit2.Response

interface InventoryApi2 {
    /**
     * Sends a user's whole list of offline updates in one call and gets back a single combined
     * response.
     */
    suspend fun syncOfflineUpdates(userId: Int, body: List<OfflineUpdateModel>): AssignMultipleItemsResponse
    suspend fun scanItemsBySku(param: Int, sku: String): Response<ScanItemsResponse>
    suspend fun scanItems(param: Int, code: String): Response<ScanItemsResponse>
    suspend fun returnItems(id: Int, slot: Int, userId: List<Int>): Response<ReturnResponse>
    suspend fun getFeedbackEvent(param: Int, eventKey: String): FeedbackEventResponse
    suspend fun getPaymentStatus(userId: Int): PaymentStatusResponse
}
