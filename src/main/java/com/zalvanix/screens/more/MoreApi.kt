package com.zalvanix.screens.more

import com.zalvanix.utils.AboutUsResponse
import com.zalvanix.utils.GetNotificationCountResponse
import com.zalvanix.utils.RelevoNewsResponse
import oh.w_2
import qh.f_2
import vf.f0_2

/**
 * Endpoints behind the More screen. None of them takes parameters.
 */
interface MoreApi
{
    @f_2("news")
    fun getRelevoNews(
    ): f0_2<w_2<RelevoNewsResponse>>

    @f_2("about-us")
    fun getAboutUs(
    ): f0_2<w_2<AboutUsResponse>>

    @f_2("notifications/count")
    fun getNotificationCount(
    ): f0_2<w_2<GetNotificationCountResponse>>
}
