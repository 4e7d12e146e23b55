/*
 * Checks that the instance is a non-null add-payment-method fragment, then returns a new injector
 * bound to the component; the check throws ClassCastException or NullPointerException before any
 * injector is built.
 */
package app.injection;

import com.zalvanix.screens.addPaymentMethod.AddPaymentMethodFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AddPaymentMethodFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public AddPaymentMethodFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((AddPaymentMethodFragment) instance);
    return new AddPaymentMethodFragmentInjector(component);
  }
}
