/*
 * Creates a SignUpPaymentInfoDialogInjector bound to the held component for each dialog; the
 * dialog is only null-checked, never stored.
 */
package app.injection;

import com.zalvanix.screens.signupPayment.SignUpPaymentInfoDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class SignUpPaymentInfoDialogInjectorFactory implements AndroidInjector.Factory<SignUpPaymentInfoDialog> {

  public final DaggerAppComponent component;

  public SignUpPaymentInfoDialogInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<SignUpPaymentInfoDialog> create(SignUpPaymentInfoDialog instance) {
    // A null dialog fails here with NullPointerException before any injector is created.
    Objects.requireNonNull(instance);
    return new SignUpPaymentInfoDialogInjector(component);
  }
}
