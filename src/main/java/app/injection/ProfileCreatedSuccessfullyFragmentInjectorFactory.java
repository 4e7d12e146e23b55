/*
 * Casts the instance to the profile-created-successfully fragment and rejects null, then returns a
 * new ProfileCreatedSuccessfullyFragmentInjector built with the component; the instance is used
 * only for this check.
 */
package app.injection;

import com.zalvanix.screens.profileCreatedSuccessfully.ProfileCreatedSuccessfullyFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ProfileCreatedSuccessfullyFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public ProfileCreatedSuccessfullyFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((ProfileCreatedSuccessfullyFragment) instance);
    return new ProfileCreatedSuccessfullyFragmentInjector(component);
  }
}
