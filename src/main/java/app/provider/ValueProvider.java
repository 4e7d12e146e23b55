package app.provider;

import access.Getter;
import provision.Provider;

public final class ValueProvider<T> implements Provider, Getter<T> {
    public final T value;

    /**
     * Null is stored as given; get always returns this same reference.
     */
    public ValueProvider(T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return this.value;
    }
}
