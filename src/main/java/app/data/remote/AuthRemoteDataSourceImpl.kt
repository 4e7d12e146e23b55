/*
 * Adapts AuthApi calls to the AuthApi2 interface; each method starts one deferred request and
 * suspends on await for its result. register, signUp and forgotPassword return the whole Retrofit
 * Response, so callers can read the status and error body.
 */
package app.data.remote

import app.network.api.AuthApi2
import com.zalvanix.data.network.AuthApi
import com.zalvanix.data.network.ForgotPasswordRequestModel
import com.zalvanix.data.network.RegisterRequestModel
import com.zalvanix.data.network.SimpleAuthResponseModel
import com.zalvanix.data.network.SocialLoginRequest
import com.zalvanix.data.network.SocialLoginType
import com.zalvanix.data.network.UserResponseModel
import retrofit2.Response

class AuthRemoteDataSourceImpl(private val authApi: AuthApi) : AuthApi2 {

    override suspend fun socialLogin(type: SocialLoginType, request: SocialLoginRequest): UserResponseModel {
        // The when covers both SocialLoginType values and sends the same request body to either
        // endpoint.
        return when (type) {
            SocialLoginType.Facebook -> {
                authApi.loginFacebookAsync(request).await()
            }

            SocialLoginType.Google -> {
                authApi.loginGoogleAsync(request).await()
            }
        }
    }

    override suspend fun register(model: RegisterRequestModel): Response<UserResponseModel> {
        return authApi.registerAsync(model).await()
    }

    override suspend fun signUp(model: RegisterRequestModel): Response<UserResponseModel> {
        // Sends the registration model to the login call, not to registerAsync.
        return authApi.loginAsync(model).await()
    }

    override suspend fun forgotPassword(model: ForgotPasswordRequestModel): Response<SimpleAuthResponseModel> {
        return authApi.requestForgottenPasswordAsync(model).await()
    }

}
