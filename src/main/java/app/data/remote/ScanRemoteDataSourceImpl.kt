/*
 * Implements InventoryApi2 over ScanApi, making each scan, return and sync operation one awaited
 * deferred request. Several methods build request bodies from plain arguments. scanItemsBySku,
 * returnItems and scanItems keep the Retrofit Response, so callers can inspect status codes.
 */
package app.data.remote

import app.network.api.InventoryApi2
import app.network.assignMultipleItemsAsync
import com.zalvanix.data.network.AssignMultipleItemsRequest
import com.zalvanix.data.network.AssignMultipleItemsResponse
import com.zalvanix.data.network.OfflineUpdateModel
import com.zalvanix.data.network.ScanApi
import com.zalvanix.utils.FeedbackEventResponse
import com.zalvanix.utils.PaymentStatusResponse
import com.zalvanix.utils.ReturnItemsRequest
import com.zalvanix.utils.ReturnResponse
import com.zalvanix.utils.ScanItemsResponse
import com.zalvanix.utils.TransferProductRequest
import retrofit2.Response

class ScanRemoteDataSourceImpl(
    private val scanApi: ScanApi
): InventoryApi2 {

    override suspend fun scanItemsBySku(
        userId: Int,
        sku: String
    ): Response<ScanItemsResponse> {
        // The numeric user id is turned into text because TransferProductRequest carries it as
        // text with the sku; for user 42 the body holds "42".
        return scanApi.transferProductAsync(TransferProductRequest(userId.toString(), sku)).await()
    }

    override suspend fun getPaymentStatus(userId: Int): PaymentStatusResponse {
        return scanApi.getPaymentStatusAsync(userId).await()
    }

    override suspend fun getFeedbackEvent(userId: Int, eventKey: String): FeedbackEventResponse {
        return scanApi.getFeedbackEventToShowAsync(userId, eventKey).await()
    }

    override suspend fun returnItems(
        promotionId: Int,
        userId: Int,
        products: List<Int>
    ): Response<ReturnResponse> {
        // The promotion id, user id and product id list are packed into one ReturnItemsRequest
        // body.
        return scanApi.returnItemsAsync(ReturnItemsRequest(promotionId, userId, products)).await()
    }

    override suspend fun scanItems(promotionId: Int, userId: String): Response<ScanItemsResponse> {
        return scanApi.scanProductAsync(promotionId, userId).await()
    }

    override suspend fun syncOfflineUpdates(userId: Int, products: List<OfflineUpdateModel>): AssignMultipleItemsResponse {
        // assignMultipleItemsAsync is an extension imported from app.network, not a ScanApi
        // member, and the offline models are wrapped in one AssignMultipleItemsRequest.
        return scanApi.assignMultipleItemsAsync(userId, request = AssignMultipleItemsRequest(products)).await()
    }

}
