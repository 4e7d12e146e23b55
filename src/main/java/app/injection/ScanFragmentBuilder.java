/*
 * Checks that create received a non-null ScanFragment and returns a fresh ScanFragmentInjector
 * over the same component, without keeping the instance.
 */
package app.injection;

import com.zalvanix.screens.scan.ScanFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ScanFragmentBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public ScanFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((ScanFragment) instance);
    return new ScanFragmentInjector(this.component);
  }
}
