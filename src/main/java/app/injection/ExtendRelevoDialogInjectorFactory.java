/*
 * Creates an ExtendRelevoDialogInjector bound to the held component for each dialog; the dialog is
 * only null-checked, never stored.
 */
package app.injection;

import com.zalvanix.screens.extendRelevo.ExtendRelevoDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ExtendRelevoDialogInjectorFactory implements AndroidInjector.Factory<ExtendRelevoDialog> {

  public final DaggerAppComponent component;

  public ExtendRelevoDialogInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<ExtendRelevoDialog> create(ExtendRelevoDialog instance) {
    // A null dialog fails here with NullPointerException before the injector is constructed.
    Objects.requireNonNull(instance);
    return new ExtendRelevoDialogInjector(component);
  }
}
