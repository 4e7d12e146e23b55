package app.registry

import com.zalvanix.session.UserRepository
import javax.inject.Provider
import session.SessionHelper

/**
 * Builds a new [SessionHelper] over the user store on each get(). The index is kept from the
 * generated call and selects nothing else.
 */
class SessionHelperFactory(
    private val userRepositoryProvider: Provider<UserRepository>,
    private val index: Int
) : Provider<SessionHelper> {
    override fun get(): SessionHelper = SessionHelper(userRepositoryProvider.get())
}
