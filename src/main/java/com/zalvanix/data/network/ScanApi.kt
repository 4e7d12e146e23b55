/*
 * Declares Retrofit HTTP endpoints for scanning, transferring and returning items, reading payment
 * status, assigning multiple items and fetching a feedback event. Every method returns a Deferred,
 * so the Retrofit instance needs a coroutine call adapter. Methods typed Deferred<Response<...>>
 * let the caller read the status code before the body, while the others yield only the parsed
 * body.
 */
package com.zalvanix.data.network

import com.zalvanix.utils.FeedbackEventResponse
import com.zalvanix.utils.PaymentStatusResponse
import com.zalvanix.utils.ReturnItemsRequest
import com.zalvanix.utils.ReturnResponse
import com.zalvanix.utils.ScanItemsResponse
import com.zalvanix.utils.TransferProductRequest

import kotlinx.coroutines.Deferred

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ScanApi {
    /**
     * The itemId argument fills the scanItemId segment, e.g. userId 7 and itemId "a1" give
     * products/scannedItemV2/7/a1.
     */
    @GET("products/scannedItemV2/{userId}/{scanItemId}")
    fun scanProductAsync(@Path("userId") userId: Int, @Path("scanItemId") itemId: String):
            Deferred<Response<ScanItemsResponse>>

    /**
     * The itemId argument is sent as the uId query parameter.
     */
    @GET("products/u-ids")
    fun getQRCodesAsync(@Query("uId") itemId: String): Deferred<List<String>>

    @POST("products/transferItem")
    fun transferProductAsync(@Body dataModel: TransferProductRequest):
            Deferred<Response<ScanItemsResponse>>

    @POST("products/returnItems")
    fun returnItemsAsync(@Body request: ReturnItemsRequest):
            Deferred<Response<ReturnResponse>>

    @GET("users/{userId}/user-info")
    fun getPaymentStatusAsync(@Path("userId") userId: Int):
            Deferred<PaymentStatusResponse>

    /**
     * userId goes into the path, creationSource into the query string, and body is sent as the
     * request body of the PUT.
     */
    @PUT("users/{userId}/relevos")
    fun assignMultipleItemsAsync(
        @Path("userId") userId: Int,
        @Query("creationSource") creationSource: String,
        @Body body: AssignMultipleItemsRequest
    ): Deferred<AssignMultipleItemsResponse>

    @GET("users/{userId}/experience/event-to-show")
    fun getFeedbackEventToShowAsync(
        @Path("userId") userId: Int,
        @Query("action") action: String
    ): Deferred<FeedbackEventResponse>
}
