package providers

import com.zalvanix.session.UserRepository

/**
 * The token interceptor of the auth client; the same header as [UserAuthInterceptor].
 */
class AuthInterceptor(userRepository: UserRepository) : UserAuthInterceptor(userRepository)
