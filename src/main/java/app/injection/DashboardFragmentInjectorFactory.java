/*
 * Validates the instance as a non-null dashboard fragment and returns a new dashboard injector, so
 * each create call also rebuilds the helper and view-model factory.
 */
package app.injection;

import com.zalvanix.screens.dashboard.DashboardFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class DashboardFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public DashboardFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((DashboardFragment) instance);
    return new DashboardFragmentInjector(component);
  }
}
