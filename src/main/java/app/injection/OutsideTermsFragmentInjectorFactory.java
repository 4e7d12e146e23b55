/*
 * Hands out a new OutsideTermsFragmentInjector per call, bound to the held component.
 */
package app.injection;

import com.zalvanix.screens.outsideTerms.OutsideTermsFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class OutsideTermsFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public OutsideTermsFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // The cast rejects other types, and requireNonNull rejects null. Neither failure is caught.
    Objects.requireNonNull((OutsideTermsFragment) instance);
    return new OutsideTermsFragmentInjector(this.component);
  }
}
