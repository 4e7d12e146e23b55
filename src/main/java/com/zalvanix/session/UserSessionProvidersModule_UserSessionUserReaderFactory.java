/*
 * Produces a UserSessionUserReader on each get() by handing a UserRepository from its provider to
 * UserSessionProvidersModule.userSessionUserReader. The module instance is set once in the
 * constructor, and the repository provider is asked again on every call. The static helpers create
 * and userSessionUserReader give the same results without going through an instance.
 */
package com.zalvanix.session;

import javax.inject.Provider;

import java.util.Objects;

public final class UserSessionProvidersModule_UserSessionUserReaderFactory implements Provider {
    private final UserSessionProvidersModule module;
    private final Provider<UserRepository> persistentUserRepositoryProvider;

    public UserSessionProvidersModule_UserSessionUserReaderFactory(UserSessionProvidersModule module2, Provider<UserRepository> persistentUserRepositoryProvider2) {
        this.module = module2;
        this.persistentUserRepositoryProvider = persistentUserRepositoryProvider2;
    }

    @Override
    public UserSessionUserReader get() {
        return userSessionUserReader(this.module, this.persistentUserRepositoryProvider.get());
    }

    public static UserSessionProvidersModule_UserSessionUserReaderFactory create(UserSessionProvidersModule module2, Provider<UserRepository> persistentUserRepositoryProvider2) {
        return new UserSessionProvidersModule_UserSessionUserReaderFactory(module2, persistentUserRepositoryProvider2);
    }

    public static UserSessionUserReader userSessionUserReader(UserSessionProvidersModule instance, UserRepository userRepository) {
        UserSessionUserReader userSessionUserReader = instance.userSessionUserReader(userRepository);
        // A module method that returns null fails here with a NullPointerException and this
        // message, instead of handing null to injection targets.
        Objects.requireNonNull(userSessionUserReader, "Cannot return null from a non-@Nullable @Provides method");
        return userSessionUserReader;
    }
}
