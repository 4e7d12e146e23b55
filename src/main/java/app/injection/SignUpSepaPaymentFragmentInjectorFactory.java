/*
 * Creates a SignUpSepaPaymentFragmentInjector bound to the held component for each fragment; the
 * fragment is only null-checked, never kept.
 */
package app.injection;

import com.zalvanix.screens.signupPayment.SignUpSepaPaymentFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class SignUpSepaPaymentFragmentInjectorFactory implements AndroidInjector.Factory<SignUpSepaPaymentFragment> {

  public final DaggerAppComponent component;

  public SignUpSepaPaymentFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<SignUpSepaPaymentFragment> create(SignUpSepaPaymentFragment instance) {
    // A null fragment fails here with NullPointerException before the injector is constructed.
    Objects.requireNonNull(instance);
    return new SignUpSepaPaymentFragmentInjector(component);
  }
}
