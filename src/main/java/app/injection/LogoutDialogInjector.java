/*
 * Injects a LogoutDialog with a child-fragment injector, the analytics instance and a view-model
 * factory. The factory is keyed by a HomeDependencyProvider that the constructor creates once.
 */
package app.injection;

import com.zalvanix.screens.home.HomeDependencyProvider;
import com.zalvanix.screens.logout.LogoutDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.provider.ViewModelKeyFactory;
import dagger.android.AndroidInjector;

public final class LogoutDialogInjector implements AndroidInjector<LogoutDialog> {

  public final DaggerAppComponent component;
  public HomeDependencyProvider viewModel;

  public LogoutDialogInjector(DaggerAppComponent component) {
    this.component = component;
    // Same type as the login injector's key, but built from session, user repository, user API and
    // locale providers with a final int 2 instead of 1.
    viewModel = new HomeDependencyProvider(component.sessionHelperProvider, component.userRepositoryProvider, component.userApiProvider, component.localeProviderFactory, 2);
  }

  @Override
  public void inject(LogoutDialog instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

    // Wraps the one stored HomeDependencyProvider in a new ViewModelFactory for each dialog.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));
  }
}
