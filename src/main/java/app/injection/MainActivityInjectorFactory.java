/*
 * Creates a MainActivityInjector bound to the held component for each activity; the activity is
 * only null-checked.
 */
package app.injection;

import com.zalvanix.screens.splash.MainActivity;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MainActivityInjectorFactory implements AndroidInjector.Factory<MainActivity> {

  public final DaggerAppComponent component;

  public MainActivityInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<MainActivity> create(MainActivity instance) {
    // A null activity fails here with NullPointerException before the injector is constructed.
    Objects.requireNonNull(instance);
    return new MainActivityInjector(component);
  }
}
