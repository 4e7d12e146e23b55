package com.zalvanix.screens.more

import com.zalvanix.utils.AboutUsResponse
import com.zalvanix.utils.GetNotificationCountResponse
import com.zalvanix.utils.RelevoNewsResponse
import retrofit2.Response
import retrofit2.http.GET as f_2
import kotlinx.coroutines.Deferred

/**
 * Endpoints behind the More screen. None of them takes parameters.
 */
interface MoreApi
{
    @f_2("news")
    fun getRelevoNews(
    ): Deferred<Response<RelevoNewsResponse>>

    @f_2("about-us")
    fun getAboutUs(
    ): Deferred<Response<AboutUsResponse>>

    @f_2("notifications/count")
    fun getNotificationCount(
    ): Deferred<Response<GetNotificationCountResponse>>
}
