/*
 * Factory that checks the instance is a non-null CompleteProfileDialog, throwing
 * NullPointerException or ClassCastException otherwise. It returns a new
 * CompleteProfileDialogInjector, which builds its dashboard view-model provider when constructed.
 */
package app.injection;

import com.zalvanix.screens.completeProfile.CompleteProfileDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class CompleteProfileDialogBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public CompleteProfileDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((CompleteProfileDialog) instance);
    return new CompleteProfileDialogInjector(this.component);
  }
}
