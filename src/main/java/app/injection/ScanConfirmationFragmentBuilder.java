/*
 * Factory that returns a new ScanConfirmationFragmentInjector on each create call, after checking
 * that the instance is a non-null ScanConfirmationFragment. The scan view-model provider is
 * therefore built anew for each injector.
 */
package app.injection;

import com.zalvanix.screens.scan.ScanConfirmationFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ScanConfirmationFragmentBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public ScanConfirmationFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((ScanConfirmationFragment) instance);
    return new ScanConfirmationFragmentInjector(this.component);
  }
}
