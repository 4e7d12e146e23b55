package app.injection;

import app.gardevo.GardeVoFragment;
import dagger.android.AndroidInjector;

/**
 * Injects GardeVoFragment: only the base fragment fields, the child injector and analytics.
 */
public final class GardeVoFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public GardeVoFragmentInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    GardeVoFragment fragment = (GardeVoFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
