/*
 * Checks that the instance is a non-null NotificationDialog, throwing NullPointerException or
 * ClassCastException otherwise. It returns a new NotificationDialogInjector bound to the held
 * component.
 */
package app.injection;

import com.zalvanix.screens.notifications.NotificationDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class NotificationDialogBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public NotificationDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((NotificationDialog) instance);
    return new NotificationDialogInjector(this.component);
  }
}
