/*
 * Pages through the user's relevo products and extends a single product by id.
 */
package com.zalvanix.data.network

import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InventoryApi {
    /**
     * Both query values are nullable, and Retrofit leaves a null one out of the URL. The
     * response's lastPage, perPage and total let the caller page further.
     */
    @GET("products")
    fun getMyRelevoProductsAsync(
        @Query("status") status: String?,
        @Query("page") page: Int?
    ): Deferred<ActiveRelevosResponse>

    @POST("products/{id}/extend")
    fun extendRelevoProductAsync(@Path("id") productId: Int): Deferred<RelevoItemResponse>
}
