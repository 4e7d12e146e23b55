/*
 * Injects a SignUpPaymentFragment with a child-fragment injector, analytics and a view-model
 * factory. The constructor first wraps the component's locale source provider, then builds a
 * SignUpPaymentPresenter_Factory that takes that wrapper among its six provider arguments.
 */
package app.injection;

import com.zalvanix.screens.signupPayment.SignUpPaymentFragment;
import com.zalvanix.screens.signupPayment.SignUpPaymentPresenter_Factory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.provider.ViewModelKeyFactory;
import dagger.android.AndroidInjector;
import providers.LocaleProviderFactory;

public final class SignUpPaymentFragmentInjector implements AndroidInjector<SignUpPaymentFragment> {

  public final DaggerAppComponent component;
  public LocaleProviderFactory factory;
  public SignUpPaymentPresenter_Factory viewModel;

  public SignUpPaymentFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Must be assigned before viewModel, which reads this.factory as its third argument; swapping
    // the two lines would pass null.
    factory = LocaleProviderFactory.of(component.localeSourceProvider);
    // Receives both the new locale wrapper and the component's own localeProviderFactory as
    // separate arguments; no provider values are fetched here.
    viewModel = new SignUpPaymentPresenter_Factory(component.userRepositoryProvider, component.userApiProvider, this.factory, component.paymentsHolderRegistryProvider, component.sessionHelperProvider, component.localeProviderFactory);
  }

  @Override
  public void inject(SignUpPaymentFragment instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

    // A fresh ViewModelFactory wraps the one stored presenter factory on each injection.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));
  }
}
