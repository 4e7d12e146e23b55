/*
 * Casts and null-checks the instance as a sign-up payment fragment, then returns a new
 * SignUpPaymentFragmentInjector with the component; a wrong type throws ClassCastException before
 * the null check runs.
 */
package app.injection;

import com.zalvanix.screens.signupPayment.SignUpPaymentFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class SignUpPaymentFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public SignUpPaymentFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((SignUpPaymentFragment) instance);
    return new SignUpPaymentFragmentInjector(component);
  }
}
