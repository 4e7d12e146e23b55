package providers

import com.zalvanix.session.UserRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored session token (preference [UserRepository.accessTokenKey], written at login,
 * register and social login) as `Authorization: Bearer <token>`. Without a token the request goes
 * out unchanged.
 */
open class UserAuthInterceptor(val userRepository: UserRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = userRepository.string(UserRepository.accessTokenKey)
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
