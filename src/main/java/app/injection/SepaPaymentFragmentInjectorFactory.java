/*
 * Checks that the instance is a non-null SEPA payment fragment, then returns a new SEPA injector,
 * which in turn builds its own helper and view-model factory.
 */
package app.injection;

import com.zalvanix.screens.sepaPayment.SepaPaymentFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class SepaPaymentFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public SepaPaymentFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((SepaPaymentFragment) instance);
    return new SepaPaymentFragmentInjector(component);
  }
}
