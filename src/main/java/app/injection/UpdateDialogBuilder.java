/*
 * Checks that create received a non-null UpdateDialog, throwing otherwise, and returns a new
 * UpdateDialogInjector built on the held component.
 */
package app.injection;

import com.zalvanix.screens.update.UpdateDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class UpdateDialogBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public UpdateDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((UpdateDialog) instance);
    return new UpdateDialogInjector(this.component);
  }
}
