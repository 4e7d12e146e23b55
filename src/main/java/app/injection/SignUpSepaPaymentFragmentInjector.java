/*
 * Injects a SignUpSepaPaymentFragment the same way the non-SEPA sign-up payment injector does. It
 * sets a child-fragment injector and analytics, plus a view-model factory keyed by a
 * SignUpPaymentPresenter_Factory that takes a locale wrapper built from the component's locale
 * source provider.
 */
package app.injection;

import com.zalvanix.screens.signupPayment.SignUpSepaPaymentFragment;
import com.zalvanix.screens.signupPayment.SignUpPaymentPresenter_Factory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.provider.ViewModelKeyFactory;
import dagger.android.AndroidInjector;
import providers.LocaleProviderFactory;

public final class SignUpSepaPaymentFragmentInjector implements AndroidInjector<SignUpSepaPaymentFragment> {

  public final DaggerAppComponent component;
  public LocaleProviderFactory factory;
  public SignUpPaymentPresenter_Factory viewModel;

  public SignUpSepaPaymentFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Assigned before viewModel because the presenter factory reads this.factory as its third
    // argument; the opposite order would pass null.
    factory = LocaleProviderFactory.of(component.localeSourceProvider);
    // Takes provider objects without calling get, so values are resolved later; the instance is
    // reused by every inject call on this injector.
    viewModel = new SignUpPaymentPresenter_Factory(component.userRepositoryProvider, component.userApiProvider, this.factory, component.paymentsHolderRegistryProvider, component.sessionHelperProvider, component.localeProviderFactory);
  }

  @Override
  public void inject(SignUpSepaPaymentFragment instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

    // Each injection builds a new ViewModelFactory around the single stored presenter factory.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));
  }
}
