/*
 * OkHttp interceptor that forwards each request unchanged and, on a 401 response, calls
 * sessionHelper.onUnauthorized before returning that same response.
 */
package com.zalvanix.utils

import okhttp3.Interceptor
import okhttp3.Response
import session.SessionHelper

class UnauthorizedInterceptor(private val sessionHelper: SessionHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response: Response = chain.proceed(originalRequest)

        if (response.code == 401) {
            sessionHelper.onUnauthorized()
        }

        return response
    }
}
