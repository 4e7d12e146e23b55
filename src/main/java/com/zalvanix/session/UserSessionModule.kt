/*
 * Exposes a PersistentUserSession as UserRepository by returning the same instance.
 */
package com.zalvanix.session

class UserSessionModule {
    fun userSession(persistentUserSession: PersistentUserSession): UserRepository {
        return persistentUserSession
    }
}
