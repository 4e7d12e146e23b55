/*
 * Creates a ProfileFragmentInjector bound to the held component for each fragment; the fragment is
 * only null-checked, never stored.
 */
package app.injection;

import com.zalvanix.screens.profile.ProfileFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ProfileFragmentInjectorFactory implements AndroidInjector.Factory<ProfileFragment> {

  public final DaggerAppComponent component;

  public ProfileFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<ProfileFragment> create(ProfileFragment instance) {
    // A null fragment fails here with NullPointerException.
    Objects.requireNonNull(instance);
    return new ProfileFragmentInjector(component);
  }
}
