/*
 * Each create call yields a new SelectPaymentFragment injector that keeps only the component.
 */
package app.injection;

import com.zalvanix.screens.selectPayment.SelectPaymentFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for SelectPaymentFragment; the instance itself is only null-checked.
 */
public final class CheckoutBuilder implements AndroidInjector.Factory<SelectPaymentFragment> {
  public final DaggerAppComponent component;

  public CheckoutBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<SelectPaymentFragment> create(SelectPaymentFragment instance) {
    // A null fragment throws NullPointerException here, before the injector is constructed.
    Objects.requireNonNull(instance);
    return new SelectPaymentFragmentInjector(this.component);
  }
}
