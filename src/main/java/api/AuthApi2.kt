/*
 * Declares the suspend calls behind sign-up, password reset, logout, social login and local
 * session saving. Each returns a Result that callers unwrap to tell success from failure.
 */
package api

import com.zalvanix.data.network.ForgotPasswordRequestModel
import com.zalvanix.data.network.RegisterRequestModel
import com.zalvanix.data.network.SimpleAuthResponseModel
import com.zalvanix.data.network.SocialLoginRequest
import com.zalvanix.data.network.SocialLoginType
import com.zalvanix.data.network.UserResponseModel
import com.zalvanix.session.AuthenticatedUser
import network.ApiResponse

interface AuthApi2 {
    /**
     * register and registerWithEmail take the same request model and return the same wrapped
     * response type, so only the implementation tells them apart.
     */
    suspend fun register(request: RegisterRequestModel): Result<ApiResponse<UserResponseModel>>
    suspend fun registerWithEmail(request: RegisterRequestModel): Result<ApiResponse<UserResponseModel>>
    suspend fun requestPasswordReset(request: ForgotPasswordRequestModel): Result<ApiResponse<SimpleAuthResponseModel>>
    suspend fun logout(): Result<Unit>
    /**
     * Unlike register, the Result holds the user model directly, with no ApiResponse wrapper.
     */
    suspend fun socialLogin(provider: SocialLoginType, request: SocialLoginRequest): Result<UserResponseModel>
    suspend fun saveSession(user: AuthenticatedUser): Result<Unit>
}
