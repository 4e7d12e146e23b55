/*
 * Produces a fresh PaymentCardFragment injector per create call; that injector holds just the
 * component.
 */
package app.injection;

import app.payment.PaymentCardFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for PaymentCardFragment; the instance itself is only null-checked.
 */
public final class CardBuilder implements AndroidInjector.Factory<PaymentCardFragment> {
  public final DaggerAppComponent component;

  public CardBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<PaymentCardFragment> create(PaymentCardFragment instance) {
    // Null fails here with NullPointerException, so no injector is built for it.
    Objects.requireNonNull(instance);
    return new PaymentCardFragmentInjector(this.component);
  }
}
