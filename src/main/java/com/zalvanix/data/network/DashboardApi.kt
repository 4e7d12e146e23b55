/*
 * Declares the dashboard calls: a version check posted with a device-token request, the user's
 * payment status, and the meta-category list for a user.
 */
package com.zalvanix.data.network

import com.zalvanix.utils.PaymentStatusResponse
import com.zalvanix.utils.UpdateDeviceTokenRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardApi {
    @POST("version")
    fun checkVersionApiAsync(@Body request: UpdateDeviceTokenRequest): Deferred<VersionResponseModel>

    @GET("users/{userId}/user-info")
    fun getPaymentStatusAsync(@Path("userId") userId: Int): Deferred<PaymentStatusResponse>

    @GET("meta-categories")
    fun getObreRelAsync(
        @Query("userId") userId: Int,
        @Query("isActive") isActive: Boolean?
    ): Deferred<List<MetaCategoryResponse>>
}
