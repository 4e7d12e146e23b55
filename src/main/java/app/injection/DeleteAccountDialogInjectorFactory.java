/*
 * Rejects anything but a non-null delete-account dialog, via the cast and requireNonNull, then
 * returns a new delete-account injector that holds just the component.
 */
package app.injection;

import com.zalvanix.screens.deleteAccount.DeleteAccountDialog;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class DeleteAccountDialogInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public DeleteAccountDialogInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((DeleteAccountDialog) instance);
    return new DeleteAccountDialogInjector(component);
  }
}
