package com.zalvanix.screens.more

import com.zalvanix.utils.AboutUsResponse
import com.zalvanix.utils.GetNotificationCountResponse
import com.zalvanix.utils.RelevoNewsResponse
import retrofit2.Response
import retrofit2.http.GET
import kotlinx.coroutines.Deferred

/**
 * Retrofit endpoints for the More screen: news, about-us entries and notification count. Each
 * endpoint is a parameterless GET that returns a Deferred Response, which callers await before
 * checking whether the call succeeded.
 */
interface MoreApi
{
    @GET("news")
    fun getRelevoNews(
    ): Deferred<Response<RelevoNewsResponse>>

    @GET("about-us")
    fun getAboutUs(
    ): Deferred<Response<AboutUsResponse>>

    @GET("notifications/count")
    fun getNotificationCount(
    ): Deferred<Response<GetNotificationCountResponse>>
}
