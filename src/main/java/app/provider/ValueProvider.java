/*
 * Holds one preset value and hands it out as both Provider and Lazy.
 */
package app.provider;

import dagger.Lazy;
import javax.inject.Provider;

public final class ValueProvider<T> implements Provider, Lazy<T> {
    public final T value;

    public ValueProvider(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        // Each call returns the same stored instance.
        return this.value;
    }
}
