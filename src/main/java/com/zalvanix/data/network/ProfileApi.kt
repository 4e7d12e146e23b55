/*
 * Retrofit endpoints to read, update and delete a user record, and to log out, check the version
 * and change a setting. Every method returns a Deferred, so the Retrofit instance must have a call
 * adapter that produces Deferred, and callers await results in coroutines. Three methods share PUT
 * users/{userId} and differ only in body type.
 */
package com.zalvanix.data.network

import com.zalvanix.utils.LogoutRequestModel
import com.zalvanix.utils.SaveNamesRequest
import com.zalvanix.utils.SaveUserProfileRequest
import com.zalvanix.utils.SimpleResponseModel
import com.zalvanix.utils.UpdateDeviceTokenRequest
import com.zalvanix.utils.UpdateNotificationStatusRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileApi {

    @GET("users/{userId}")
    fun getProfileAsync(
        @Path("userId") userId: Int
    ): Deferred<GetProfileResponse>

    @PUT("users/{userId}")
    fun saveNotificationConfigAsync(
        @Body request: SaveNotificationConfigRequest,
        @Path("userId") userId: Int
    ): Deferred<GetProfileResponse>

    @PUT("users/{userId}")
    fun saveUserProfileDataAsync(
        @Body request: SaveNamesRequest,
        @Path("userId") userId: Int
    ): Deferred<GetProfileResponse>

    /**
     * Kotlin picks this overload by its body type; the Response wrapper exposes the HTTP status
     * and error body instead of only the parsed result.
     */
    @PUT("users/{userId}")
    fun saveUserProfileDataAsync(
        @Body request: SaveUserProfileRequest,
        @Path("userId") userId: Int
    ): Deferred<Response<GetProfileResponse>>

    @DELETE("users/{userId}")
    fun deleteAccountAsync(
        @Path("userId") userId: Int
    ): Deferred<Response<DeleteAccountResponse>>

    @POST("logoutUser")
    fun logoutAsync(@Body requestModel: LogoutRequestModel): Deferred<SimpleResponseModel>

    @POST("version")
    fun checkVersionAsync(@Body requestModel: UpdateDeviceTokenRequest): Deferred<VersionResponseModel>

    @POST("changeSetting")
    fun updateNotificationStatusAsync(@Body requestModel: UpdateNotificationStatusRequest): Deferred<SimpleResponseModel>
}
