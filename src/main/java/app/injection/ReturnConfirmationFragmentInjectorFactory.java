/*
 * Creates a ReturnConfirmationFragmentInjector bound to the held component for each fragment; the
 * fragment itself is only null-checked.
 */
package app.injection;

import com.zalvanix.screens.returnScreen.ReturnConfirmationFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ReturnConfirmationFragmentInjectorFactory implements AndroidInjector.Factory<ReturnConfirmationFragment> {

  public final DaggerAppComponent component;

  public ReturnConfirmationFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<ReturnConfirmationFragment> create(ReturnConfirmationFragment instance) {
    // A null fragment fails here with NullPointerException before the injector is constructed.
    Objects.requireNonNull(instance);
    return new ReturnConfirmationFragmentInjector(component);
  }
}
