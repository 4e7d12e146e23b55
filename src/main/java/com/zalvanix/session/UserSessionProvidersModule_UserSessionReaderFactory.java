/*
 * Produces a UserSessionReader on each get() by handing a UserRepository from its provider to
 * UserSessionProvidersModule.userSessionReader. The module is fixed at construction, while the
 * repository is fetched again on every call. The static helper lets the same work run without a
 * factory.
 */
package com.zalvanix.session;

import javax.inject.Provider;

import java.util.Objects;

public final class UserSessionProvidersModule_UserSessionReaderFactory implements Provider {
    private final UserSessionProvidersModule module;
    private final Provider<UserRepository> persistentUserRepositoryProvider;

    public UserSessionProvidersModule_UserSessionReaderFactory(UserSessionProvidersModule module2, Provider<UserRepository> persistentUserRepositoryProvider2) {
        this.module = module2;
        this.persistentUserRepositoryProvider = persistentUserRepositoryProvider2;
    }

    @Override
    public UserSessionReader get() {
        return userSessionReader(this.module, this.persistentUserRepositoryProvider.get());
    }

    public static UserSessionProvidersModule_UserSessionReaderFactory create(UserSessionProvidersModule module2, Provider<UserRepository> persistentUserRepositoryProvider2) {
        return new UserSessionProvidersModule_UserSessionReaderFactory(module2, persistentUserRepositoryProvider2);
    }

    public static UserSessionReader userSessionReader(UserSessionProvidersModule instance, UserRepository userRepository) {
        UserSessionReader userSessionReader = instance.userSessionReader(userRepository);
        // A null reader from the module method is rejected here with a NullPointerException, so
        // callers never receive null.
        Objects.requireNonNull(userSessionReader, "Cannot return null from a non-@Nullable @Provides method");
        return userSessionReader;
    }
}
