/*
 * Sets up SelectPaymentFragment. The constructor builds a locale data source, then a SEPA
 * view-model factory from it and other component providers. Each inject call wraps that one
 * factory in a fresh ViewModelFactory.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import payments.SepaViewModelFactory;
import com.zalvanix.screens.selectPayment.SelectPaymentFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import providers.LocaleProviderFactory;
import dagger.android.AndroidInjector;

/**
 * Injects SelectPaymentFragment.
 */
public final class SelectPaymentFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public SepaViewModelFactory paymentsViewModel;
  public LocaleProviderFactory paymentsDataSource;


  public SelectPaymentFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Must come first: the next line reads paymentsDataSource, which would still be null if the
    // order were swapped.
    this.paymentsDataSource = LocaleProviderFactory.of(component.localeContextProvider);
    this.paymentsViewModel = SepaViewModelFactory.of(component.userRepositoryProvider, component.userApiProvider, paymentsDataSource, component.paymentsHolderProvider, component.sessionHelperProvider, component.localeProvider);
  }

  @Override
  public final void inject(Object instance) {
    // A wrong type throws ClassCastException before fields are set.
    SelectPaymentFragment fragment = (SelectPaymentFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(paymentsViewModel));
  }
}
