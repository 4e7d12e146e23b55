/*
 * Injects a LoginFragment with four things: a child-fragment injector, the analytics instance, a
 * view-model factory and the network observer. The view-model key is a HomeDependencyProvider
 * assembled once in the constructor from auth API, user repository, locale and analytics
 * providers.
 */
package app.injection;

import com.zalvanix.screens.home.HomeDependencyProvider;
import com.zalvanix.screens.login.LoginFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.provider.ViewModelKeyFactory;
import dagger.android.AndroidInjector;

public final class LoginFragmentInjector implements AndroidInjector<LoginFragment> {

  public final DaggerAppComponent component;
  public HomeDependencyProvider viewModel;

  public LoginFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // The analytics provider itself goes into the view-model provider, while inject separately
    // stores its current value on the fragment; the trailing 1 is passed through unchanged.
    viewModel = new HomeDependencyProvider(component.apiAuthApi2Provider, component.userRepositoryProvider, component.localeProviderFactory, component.firebaseAnalyticsProvider, 1);
  }

  @Override
  public void inject(LoginFragment instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();
    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    // Each injection wraps the same stored HomeDependencyProvider in a new ViewModelFactory.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));
    // Fetched from its provider on each injection rather than cached in this injector.
    instance.networkObserver = component.networkObserverProvider.get();
  }
}
