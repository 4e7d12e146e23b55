/*
 * Declares the Retrofit endpoints for login, registration, password reset, social login and
 * per-user consent toggles. Each call returns a coroutine Deferred that the caller must await.
 * Because the return type is Deferred, the Retrofit instance that builds this interface needs a
 * call adapter for Deferred.
 */
package com.zalvanix.data.network

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import com.zalvanix.utils.KamasysDataRequest

interface AuthApi {
    /**
     * Login sends the same body type as registration. The Response wrapper lets the caller read
     * the status code and error body, not just the parsed user.
     */
    @POST("login")
    fun loginAsync(@Body loginRequestModel: RegisterRequestModel): Deferred<Response<UserResponseModel>>

    @POST("register")
    fun registerAsync(@Body registerRequestModel: RegisterRequestModel): Deferred<Response<UserResponseModel>>

    @POST("forgotPassword")
    fun requestForgottenPasswordAsync(@Body modelForgotPassword: ForgotPasswordRequestModel): Deferred<Response<SimpleAuthResponseModel>>

    /**
     * The social logins return the bare model, so unlike the Response-wrapped calls above, they
     * give no access to the status or headers.
     */
    @POST("login/facebook")
    fun loginFacebookAsync(@Body facebookRequest: SocialLoginRequest): Deferred<UserResponseModel>

    @POST("login/google")
    fun loginGoogleAsync(@Body googleRequest: SocialLoginRequest): Deferred<UserResponseModel>

    /**
     * The userId fills the path segment. No body is sent, and the Void result carries no content.
     */
    @POST("users/{userId}/terms")
    fun saveTermsOfServiceAsync(@Path("userId") userId: Int): Deferred<Void>

    /**
     * POST and DELETE on the same path turn the setting on and off. The newsletter pair below
     * follows the same pattern.
     */
    @POST("users/{userId}/notifications")
    fun saveNotificationsAsync(@Path("userId") userId: Int): Deferred<Void>

    @DELETE("users/{userId}/notifications")
    fun deleteNotificationsAsync(@Path("userId") userId: Int): Deferred<Void>

    @POST("users/{userId}/newsletter")
    fun saveNewsletterAsync(@Path("userId") userId: Int): Deferred<Void>

    @DELETE("users/{userId}/newsletter")
    fun deleteNewsletterAsync(@Path("userId") userId: Int): Deferred<Void>

    /**
     * Partner hand-off: links the signed-in user to the partner customer. Needs the bearer token.
     */
    @POST("kamasysLogin")
    fun kamasysLogInAsync(@Body kamasysDataRequest: KamasysDataRequest): Deferred<Response<SimpleAuthResponseModel>>
}
