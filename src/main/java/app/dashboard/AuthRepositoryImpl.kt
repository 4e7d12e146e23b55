/*
 * Combines remote auth calls and local user storage behind one interface, wrapping every outcome
 * in a Result via runCatching so exceptions from either side become failures instead of
 * propagating. Registration and social login call the remote source first, then store the returned
 * user locally, while logout and saveSession touch only local storage.
 */
package app.dashboard

import api.AuthApi2
import app.domain.scan.UserDataSource
import com.zalvanix.data.network.ForgotPasswordRequestModel
import com.zalvanix.data.network.RegisterRequestModel
import com.zalvanix.data.network.SimpleAuthResponseModel
import com.zalvanix.data.network.SocialLoginRequest
import com.zalvanix.data.network.SocialLoginType
import com.zalvanix.data.network.UserData
import com.zalvanix.data.network.UserResponseModel
import com.zalvanix.session.AuthenticatedUser
import app.network.api.AuthApi2 as AuthRemoteDataSource
import retrofit2.Response

class AuthRepositoryImpl(
    private val remoteDataSource: AuthRemoteDataSource,
    private val localDataSource: UserDataSource
) : AuthApi2 {
    override suspend fun register(model: RegisterRequestModel): Result<Response<UserResponseModel>> {
        return runCatching {
            val response = remoteDataSource.register(model)
            // The user is saved only when a body with a user exists, so an error response is still
            // returned as a successful Result and callers must check the Response itself.
            response.body()?.user?.let { user ->
                localDataSource.saveUser(user)
            }
            response
        }
    }

    override suspend fun registerWithEmail(model: RegisterRequestModel): Result<Response<UserResponseModel>> {
        return runCatching {
            // Same flow as register but against the signUp endpoint.
            val response = remoteDataSource.signUp(model)
            response.body()?.user?.let { user ->
                localDataSource.saveUser(user)
            }
            response
        }
    }

    override suspend fun requestPasswordReset(model: ForgotPasswordRequestModel): Result<Response<SimpleAuthResponseModel>> {
        return runCatching { remoteDataSource.forgotPassword(model) }
    }

    /**
     * Clears all stored users, not just one.
     */
    override suspend fun logout(): Result<Unit> = runCatching { localDataSource.clearUsers() }

    override suspend fun socialLogin(
        type: SocialLoginType,
        request: SocialLoginRequest
    ): Result<UserResponseModel> {
        return runCatching {
            val response = remoteDataSource.socialLogin(type, request)
            // The user is saved unconditionally, so a local save failure fails the whole call
            // despite a successful remote login.
            localDataSource.saveUser(response.user)
            response
        }
    }

    override suspend fun saveSession(user: AuthenticatedUser): Result<Unit> = runCatching {
        // The session's userId maps to id, and relevoUserId maps to userId.
        localDataSource.saveUser(
            UserData(
                id = user.userId,
                firstName = user.firstName,
                userId = user.relevoUserId,
            )
        )
    }

}
