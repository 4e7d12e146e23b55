/*
 * Injects the sign-up fragment with a child injector, analytics, the network observer and a
 * view-model factory. The sign-up view-model factory is built once from the user repository,
 * apiAuthApi2Provider, locale and analytics providers, so analytics reaches both the factory and
 * the fragment.
 */
package app.injection;

import com.zalvanix.screens.signup.SignUpFragment;
import com.zalvanix.screens.signup.SignUpViewModelFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import app.provider.ViewModelKeyFactory;

public final class SignUpFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public SignUpViewModelFactory signUpViewModelFactory;

  public SignUpFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    this.signUpViewModelFactory = new SignUpViewModelFactory(component.userRepositoryProvider, component.apiAuthApi2Provider, component.localeProvider, component.firebaseAnalyticsProvider);
  }

  @Override
  public void inject(Object instance) {
    final SignUpFragment signUpFragment = (SignUpFragment) instance;
    signUpFragment.childFragmentInjector = component.dispatchingAndroidInjector();
    signUpFragment.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    signUpFragment.networkObserver = component.networkObserverProvider.get();
    // Each inject wraps the constructor-built factory in a new ViewModelFactory.
    signUpFragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(signUpViewModelFactory));
    // The session helper is resolved here but not stored on the fragment.
    component.sessionHelperProvider.get();
  }
}
