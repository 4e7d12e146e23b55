/*
 * Injects the add-payment-method fragment with a child injector, analytics and the user
 * repository, all taken from the component at inject time rather than at construction.
 */
package app.injection;

import com.zalvanix.screens.addPaymentMethod.AddPaymentMethodFragment;

import dagger.android.AndroidInjector;

public final class AddPaymentMethodFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public AddPaymentMethodFragmentInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    final AddPaymentMethodFragment addPaymentMethodFragment = (AddPaymentMethodFragment) instance;
    // The component's dispatching injector becomes the fragment's child injector, used for
    // fragments nested inside this one.
    addPaymentMethodFragment.childFragmentInjector = component.dispatchingAndroidInjector();
    addPaymentMethodFragment.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    addPaymentMethodFragment.userRepository = component.userRepositoryProvider.get();
  }
}
