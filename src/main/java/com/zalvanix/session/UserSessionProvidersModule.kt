/*
 * Narrows one UserRepository to its read-only views, returning the same object typed as
 * UserSessionReader or UserSessionUserReader.
 */
package com.zalvanix.session

class UserSessionProvidersModule {
    fun userSessionReader(persistentUserRepository: UserRepository): UserSessionReader {
        return persistentUserRepository
    }

    fun userSessionUserReader(persistentUserRepository: UserRepository): UserSessionUserReader {
        return persistentUserRepository
    }
}
