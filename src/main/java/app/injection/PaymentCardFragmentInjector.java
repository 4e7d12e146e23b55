/*
 * Fills PaymentCardFragment from the component whenever inject runs.
 */
package app.injection;

import app.payment.PaymentCardFragment;
import dagger.android.AndroidInjector;

/**
 * Injects PaymentCardFragment: only the base fragment fields, the child injector and analytics.
 */
public final class PaymentCardFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public PaymentCardFragmentInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    // Any other type throws ClassCastException here. No view-model factory is set for this
    // fragment, unlike the payment injectors.
    PaymentCardFragment fragment = (PaymentCardFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
