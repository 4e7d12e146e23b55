/*
 * Declares the suspend calls for handling scanned items within an order: transferring, assigning,
 * unassigning, returning and scanning by code. It also covers reading an item's state, the order's
 * payment status and feedback events. Each call reports its outcome through a Result.
 */
package api

import com.zalvanix.data.network.AssignMultipleItemsResponse
import com.zalvanix.utils.FeedbackEventResponse
import com.zalvanix.utils.PaymentStatusResponse
import com.zalvanix.utils.ReturnResponse
import com.zalvanix.utils.ScanItemsResponse
import app.dashboard.ScheduleResponse
import network.ApiResponse

interface ItemApi {
    /**
     * Takes orderId first and the code second, while assignItems and unassignItems take the code
     * first, so positional arguments must be checked.
     */
    suspend fun transferProduct(orderId: Int, code: String): Result<ApiResponse<ScanItemsResponse>>
    suspend fun getItemState(orderId: Int, qrCode: String, forceRefresh: Boolean): Result<ScheduleResponse>
    suspend fun assignItems(qrCode: String, orderId: Int): Result<AssignMultipleItemsResponse>
    suspend fun unassignItems(qrCode: String, orderId: Int): Result<Unit>
    suspend fun getOrderPaymentStatus(orderId: Int): Result<PaymentStatusResponse>
    /**
     * Keyed by relevoId and locationId rather than orderId, and it returns several item ids in one
     * call.
     */
    suspend fun returnItems(
        relevoId: Int,
        locationId: Int,
        itemIds: List<Int>
    ): Result<ApiResponse<ReturnResponse>>
    suspend fun getFeedbackEvent(orderId: Int, itemId: String): Result<FeedbackEventResponse>
    suspend fun scanItemsForOrder(orderId: Int, code: String): Result<ApiResponse<ScanItemsResponse>>
}
