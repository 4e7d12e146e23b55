/*
 * Creates a LogoutDialogInjector bound to the held component for each dialog; the dialog is only
 * null-checked.
 */
package app.injection;

import com.zalvanix.screens.logout.LogoutDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class LogoutDialogInjectorFactory implements AndroidInjector.Factory<LogoutDialog> {

  public final DaggerAppComponent component;

  public LogoutDialogInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<LogoutDialog> create(LogoutDialog instance) {
    // A null dialog fails here with NullPointerException before the injector is built.
    Objects.requireNonNull(instance);
    return new LogoutDialogInjector(component);
  }
}
