/*
 * Injects a HistoryFragment. Its view model comes from an AuthDataSourceFactory built once per
 * injector from the user repository, product API and locale providers. inject fills the child
 * injector, analytics and network observer from the component, then wraps that factory in a new
 * ViewModelFactory through ViewModelKeyFactory.of.
 */
package app.injection;

import app.history.HistoryFragment;
import app.provider.ViewModelKeyFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import providers.AuthDataSourceFactory;

public final class HistoryFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public AuthDataSourceFactory profileViewModel;

  public HistoryFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    this.profileViewModel = new AuthDataSourceFactory(component.userRepositoryProvider, component.productApiProvider, component.localeProvider);
  }

  @Override
  public final void inject(Object instance) {
    HistoryFragment fragment = (HistoryFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.networkObserver = this.component.networkObserverProvider.get();
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(profileViewModel));
  }
}
