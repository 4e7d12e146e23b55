/*
 * Retrofit endpoints for a user's terms acceptance and for the newsletter and notification
 * opt-ins, keyed by the userId path segment. POST opts in, DELETE opts out, and each returns a
 * Deferred response with no body.
 */
package com.zalvanix.screens.signupTerms

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface TermsApi {
    @POST("users/{userId}/terms")
    fun acceptTerms(@Path("userId") userId: Int): Deferred<Response<Void>>

    @POST("users/{userId}/newsletter")
    fun saveNewsletterAsync(@Path("userId") userId: Int): Deferred<Response<Void>>

    @DELETE("users/{userId}/newsletter")
    fun deleteNewsletterAsync(@Path("userId") userId: Int): Deferred<Response<Void>>

    @POST("users/{userId}/notifications")
    fun saveNotificationsAsync(@Path("userId") userId: Int): Deferred<Response<Void>>

    @DELETE("users/{userId}/notifications")
    fun deleteNotificationsAsync(@Path("userId") userId: Int): Deferred<Response<Void>>
}
