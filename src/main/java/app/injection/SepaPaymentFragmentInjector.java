/*
 * Injects the SEPA payment fragment with a child injector, analytics and a view-model factory. The
 * constructor first builds a helper from the locale context provider, then builds the SEPA
 * view-model factory from five component providers plus that helper.
 */
package app.injection;

import com.zalvanix.screens.sepaPayment.SepaPaymentFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import payments.SepaViewModelFactory;
import providers.LocaleProviderFactory;
import app.provider.ViewModelKeyFactory;

public final class SepaPaymentFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public SepaViewModelFactory sepaViewModelFactory;

  public LocaleProviderFactory sepaHelper;

  public SepaPaymentFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Needed before the next line, which passes sepaHelper as the third argument; if the two were
    // swapped, that argument would be null.
    this.sepaHelper = LocaleProviderFactory.of(component.localeContextProvider);
    this.sepaViewModelFactory = SepaViewModelFactory.of(component.userRepositoryProvider, component.userApiProvider, sepaHelper, component.paymentsHolderProvider, component.sessionHelperProvider, component.localeProvider);
  }

  @Override
  public void inject(Object instance) {
    final SepaPaymentFragment sepaPaymentFragment = (SepaPaymentFragment) instance;
    sepaPaymentFragment.childFragmentInjector = component.dispatchingAndroidInjector();
    sepaPaymentFragment.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    // Wraps the constructor's factory anew on each inject.
    sepaPaymentFragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(sepaViewModelFactory));
  }
}
