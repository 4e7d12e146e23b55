/*
 * Fills a GardeVoFragment's fields from the component at inject time. The constructor builds
 * nothing, so the ExtendRelevoDependencyProvider and its ViewModelFactory are created anew on
 * every inject call.
 */
package app.injection;

import app.gardevo.ExtendRelevoDependencyProvider;
import app.gardevo.GardeVoFragment;
import app.provider.ViewModelKeyFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;

/**
 * Injects GardeVoFragment: the base fragment fields, the network observer and the view-model factory.
 */
public final class GardeVoFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public GardeVoFragmentInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    // A wrong instance type throws ClassCastException before any assignment.
    GardeVoFragment fragment = (GardeVoFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.networkObserver = this.component.networkObserverProvider.get();
    // The five component providers are passed in rather than their values, so nothing here
    // resolves them. The locale provider goes through a raw Provider cast.
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(new ExtendRelevoDependencyProvider(
        component.userRepositoryProvider, component.sessionHelperProvider, component.productApiProvider,
        (javax.inject.Provider) component.localeProvider, component.syncApiProvider)));
  }
}
