/*
 * Declares suspend authentication calls for sign-up, registration, social login by SocialLoginType
 * and password reset, most wrapped in a Retrofit Response.
 */
package app.network.api

import com.zalvanix.data.network.ForgotPasswordRequestModel
import com.zalvanix.data.network.RegisterRequestModel
import com.zalvanix.data.network.SimpleAuthResponseModel
import com.zalvanix.data.network.SocialLoginRequest
import com.zalvanix.data.network.SocialLoginType
import com.zalvanix.data.network.UserResponseModel
import retrofit2.Response

interface AuthApi2 {
    suspend fun signUp(request: RegisterRequestModel): Response<UserResponseModel>
    /**
     * socialLogin alone returns the bare model, so callers get no status code or error body from
     * it.
     */
    suspend fun socialLogin(type: SocialLoginType, request: SocialLoginRequest): UserResponseModel
    suspend fun forgotPassword(request: ForgotPasswordRequestModel): Response<SimpleAuthResponseModel>
    suspend fun register(request: RegisterRequestModel): Response<UserResponseModel>
}
