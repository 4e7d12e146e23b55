/*
 * Injects a ProfileCreatedSuccessfullyFragment with only two fields: a child-fragment injector
 * from the component and the current analytics instance. It has no view-model factory, so the
 * constructor does nothing beyond keeping the component.
 */
package app.injection;

import com.zalvanix.screens.profileCreatedSuccessfully.ProfileCreatedSuccessfullyFragment;
import dagger.android.AndroidInjector;

public final class ProfileCreatedSuccessfullyFragmentInjector implements AndroidInjector<ProfileCreatedSuccessfullyFragment> {

  public final DaggerAppComponent component;

  public ProfileCreatedSuccessfullyFragmentInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(ProfileCreatedSuccessfullyFragment instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    // The value is read from the provider on each injection.
    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
  }
}
