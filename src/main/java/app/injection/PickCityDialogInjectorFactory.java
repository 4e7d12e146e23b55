/*
 * Confirms the instance is a non-null pick-city dialog, then returns a new pick-city injector; a
 * wrong type or null throws before the injector is made.
 */
package app.injection;

import com.zalvanix.screens.pickCityDialog.PickCityDialog;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PickCityDialogInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public PickCityDialogInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((PickCityDialog) instance);
    return new PickCityDialogInjector(component);
  }
}
