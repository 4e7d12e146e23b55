package app.dashboard

import api.AuthApi
import app.domain.scan.UserDataSource
import com.zalvanix.data.network.ForgotPasswordRequestModel
import com.zalvanix.data.network.RegisterRequestModel
import com.zalvanix.data.network.SimpleAuthResponseModel
import com.zalvanix.data.network.SocialLoginRequest
import com.zalvanix.data.network.SocialLoginType
import com.zalvanix.data.network.UserData
import com.zalvanix.data.network.UserResponseModel
import com.zalvanix.session.AuthenticatedUser
import oh.w_2
import repository.AuthRepository

class AuthRepositoryImpl(
    private val remoteDataSource: AuthApi,
    private val localDataSource: UserDataSource
) : AuthRepository {
    override suspend fun register(model: RegisterRequestModel): Result<w_2<UserResponseModel>> {
        // Any throw from the remote call or the local save becomes a failed Result, so a remote
        // success can still come back as failure.
        return runCatching {
            val response = remoteDataSource.register(model)
            // The user is stored locally only when both the body and its user are present;
            // otherwise the response is returned unchanged.
            response.b?.user?.let { user ->
                localDataSource.saveUser(user)
            }
            response
        }
    }

    override suspend fun login(model: RegisterRequestModel): Result<w_2<UserResponseModel>> {
        return runCatching {
            val response = remoteDataSource.signUp(model)
            response.b?.user?.let { user ->
                localDataSource.saveUser(user)
            }
            response
        }
    }

    override suspend fun requestForgottenPassword(model: ForgotPasswordRequestModel): Result<w_2<SimpleAuthResponseModel>> {
        return runCatching { remoteDataSource.forgotPassword(model) }
    }

    /**
     * Clears local users only; nothing goes to the remote side.
     */
    override suspend fun nukeAllData(): Result<Unit> = runCatching { localDataSource.clearUsers() }

    override suspend fun loginWithSocialService(
        type: SocialLoginType,
        request: SocialLoginRequest
    ): Result<UserResponseModel> {
        return runCatching {
            val response = remoteDataSource.socialLogin(type, request)
            // The user is saved with no null check, unlike register.
            localDataSource.saveUser(response.user)
            response
        }
    }

    /**
     * Only userId, firstName and relevoUserId are carried over into the stored user.
     */
    override suspend fun saveUserFromSharedPreferences(user: AuthenticatedUser): Result<Unit> = runCatching {
        localDataSource.insertUser(
            UserData(
                userId = user.userId,
                firstName = user.firstName,
                relevoUserId = user.relevoUserId,
            )
        )
    }

}
