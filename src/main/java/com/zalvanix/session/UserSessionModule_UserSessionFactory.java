/*
 * Produces a UserRepository on every get() call by passing a PersistentUserSession from its
 * provider to UserSessionModule.userSession. The static userSession helper makes that call and
 * checks the result, so the same work can run without a factory instance.
 */
package com.zalvanix.session;

import javax.inject.Provider;

import java.util.Objects;

public final class UserSessionModule_UserSessionFactory implements Provider {
    private final UserSessionModule module;
    private final Provider<PersistentUserSession> persistentUserSessionProvider;

    public UserSessionModule_UserSessionFactory(UserSessionModule module2, Provider<PersistentUserSession> persistentUserSessionProvider2) {
        this.module = module2;
        this.persistentUserSessionProvider = persistentUserSessionProvider2;
    }

    @Override
    public UserRepository get() {
        return userSession(this.module, this.persistentUserSessionProvider.get());
    }

    public static UserSessionModule_UserSessionFactory create(UserSessionModule module2, Provider<PersistentUserSession> persistentUserSessionProvider2) {
        return new UserSessionModule_UserSessionFactory(module2, persistentUserSessionProvider2);
    }

    public static UserRepository userSession(UserSessionModule instance, PersistentUserSession persistentUserSession) {
        UserRepository userSession = instance.userSession(persistentUserSession);
        // A null from the module method fails here with a NullPointerException carrying this
        // message, so it never reaches the places that inject UserRepository.
        Objects.requireNonNull(userSession, "Cannot return null from a non-@Nullable @Provides method");
        return userSession;
    }
}
