package app.value;

import dagger.Lazy;
import javax.inject.Provider;

/**
 * A value computed on first get() and kept; usable both as a provider and as a lazy.
 */
public interface LazyValue<T> extends Provider<T>, Lazy<T> {
  @Override
  T get();
}
