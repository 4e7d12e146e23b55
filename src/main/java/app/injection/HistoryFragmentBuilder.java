/*
 * Checks that create received a non-null HistoryFragment and returns a new HistoryFragmentInjector
 * over the same component. The checked instance itself is not stored.
 */
package app.injection;

import app.history.HistoryFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class HistoryFragmentBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public HistoryFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((HistoryFragment) instance);
    return new HistoryFragmentInjector(this.component);
  }
}
