package app.provider;

import app.value.LazyValue;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Scoping helpers for the generated graph: provider() keeps one instance per provider, the other
 * forms give a lazy that creates the value on its first get() and keeps it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewModelKeyFactory {
  private ViewModelKeyFactory() {
  }

  public static <T> Provider<T> provider(Provider delegate) {
    return (Provider<T>) DoubleCheck.provider(delegate);
  }

  public static <T> LazyValue<T> lazy(Provider delegate) {
    Lazy<T> lazy = (Lazy<T>) DoubleCheck.lazy(delegate);
    return lazy::get;
  }

  public static <T> LazyValue<T> create(Provider delegate) {
    return lazy(delegate);
  }

  public static <T> LazyValue<T> of(Provider delegate) {
    return lazy(delegate);
  }

  public static <T> LazyValue<T> wrap(Provider delegate) {
    return lazy(delegate);
  }
}
