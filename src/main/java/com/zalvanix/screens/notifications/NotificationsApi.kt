/*
 * Retrofit interface for the notifications backend. One POST hits the set-read-status endpoint
 * with no body and expects no response body. One GET fetches a page by offset and limit, with
 * optional read and type filters. Both return Deferred responses that callers await.
 */
package com.zalvanix.screens.notifications

import com.zalvanix.utils.NotificationType
import com.zalvanix.utils.NotificationsWithPagination
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationsApi {
    @POST("notifications/set-read-status")
    fun setNotificationsReadStatus(): Deferred<Response<Void>>

    /**
     * Retrofit leaves out a null isRead or type, so that filter is not sent.
     */
    @GET("notifications")
    fun getNotifications(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("isRead") isRead: Int?,
        @Query("type") type: NotificationType?
    ): Deferred<Response<NotificationsWithPagination>>
}
