/*
 * Checks that the given instance is a non-null CommunityFragment and returns a new
 * CommunityFragmentInjector. Each create call constructs its own injector, so view-model providers
 * are not shared between calls.
 */
package app.injection;

import community.CommunityFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class CommunityFragmentBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public CommunityFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((CommunityFragment) instance);
    return new CommunityFragmentInjector(this.component);
  }
}
