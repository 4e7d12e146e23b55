/*
 * Sets up HomeFragment. The constructor builds one HomeDependencyProvider, and each inject call
 * fills analytics, the location registry, the network observer and a fresh ViewModelFactory
 * wrapping that shared provider.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.home.HomeDependencyProvider;
import com.zalvanix.screens.home.HomeFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;

/**
 * Injects HomeFragment.
 */
public final class HomeFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  /**
   * Created once per injector and reused by every inject call made through it.
   */
  public HomeDependencyProvider viewModel;


  public HomeFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Id 0 builds HomeViewModel from the user repository, the restaurant API, the dispatcher and the sync API.
    this.viewModel = new HomeDependencyProvider(component.userRepositoryProvider, component.restaurantApiProvider, component.localeProvider, component.syncApiProvider, 0);
  }

  @Override
  public final void inject(Object instance) {
    // Any other type throws ClassCastException before fields are touched.
    HomeFragment fragment = (HomeFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    // Each of these fields gets whatever its component provider returns at the moment inject runs.
    fragment.requestLocationRegistry = this.component.requestLocationRegistryProvider.get();
    fragment.networkObserver = this.component.networkObserverProvider.get();
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(viewModel));
  }
}
