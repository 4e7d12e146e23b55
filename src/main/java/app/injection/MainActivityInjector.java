/*
 * Injects MainActivity from the shared component. It sets the session helper, analytics, a
 * view-model factory and three registries, and no child-fragment injector. The view-model key is a
 * MainViewModelProvider built once in the constructor from eight component providers, none of
 * which is read at that point.
 */
package app.injection;

import com.zalvanix.screens.splash.MainActivity;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.main.MainViewModelProvider;
import app.provider.ViewModelKeyFactory;
import dagger.android.AndroidInjector;

public final class MainActivityInjector implements AndroidInjector<MainActivity> {

  public final DaggerAppComponent component;
  public MainViewModelProvider viewModel;

  public MainActivityInjector(DaggerAppComponent component) {
    this.component = component;
    // Takes the eight provider objects without calling get, so their values are resolved only when
    // the view-model provider uses them; the instance is reused by every inject call.
    viewModel = new MainViewModelProvider(component.mainRouterProvider, component.pickApiUrlRegistryProvider, component.userRepositoryProvider, component.authApiProvider, component.paymentsHolderRegistryProvider, component.notificationsCountRegistryProvider, component.levelUpRegistryProvider, component.localeProviderFactory);
  }

  @Override
  public void inject(MainActivity instance) {
    // Each field below is filled from its provider's current value at injection time; this
    // injector caches none of them.
    instance.sessionHelper = component.sessionHelperProvider.get();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

    // A new ViewModelFactory is made per injection around the single stored MainViewModelProvider.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));

    instance.requestLocationRegistry = component.requestLocationRegistryProvider.get();

    instance.requestOpenScannerRegistry = component.requestOpenScannerRegistryProvider.get();

    instance.mainNavigatorRegistry = component.mainNavigatorRegistryProvider.get();
  }
}
