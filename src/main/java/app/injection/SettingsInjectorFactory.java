/*
 * Accepts only a non-null PickApiUrlActivity and returns a new settings injector for it; the
 * injector receives the component but not the activity.
 */
package app.injection;

import dagger.android.AndroidInjector;
import devsettings.PickApiUrlActivity;

import java.util.Objects;

public final class SettingsInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public SettingsInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((PickApiUrlActivity) instance);
    return new SettingsInjector(component);
  }
}
