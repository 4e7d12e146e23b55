/*
 * Creates a new PersistentUserSession each time get() is called, using the SharedPreferences that
 * the injected provider supplies at that moment. The static create and newInstance methods build
 * the factory or the session directly.
 */
package com.zalvanix.session;

import javax.inject.Provider;

import android.content.SharedPreferences;

public final class PersistentUserSession_Factory implements Provider {
    private final Provider<SharedPreferences> appPreferencesProvider;

    public PersistentUserSession_Factory(Provider<SharedPreferences> appPreferencesProvider2) {
        this.appPreferencesProvider = appPreferencesProvider2;
    }

    @Override
    public PersistentUserSession get() {
        // The preferences provider is queried once per get() call.
        return newInstance(this.appPreferencesProvider.get());
    }

    public static PersistentUserSession_Factory create(Provider<SharedPreferences> appPreferencesProvider2) {
        return new PersistentUserSession_Factory(appPreferencesProvider2);
    }

    public static PersistentUserSession newInstance(SharedPreferences appPreferences) {
        return new PersistentUserSession(appPreferences);
    }
}
