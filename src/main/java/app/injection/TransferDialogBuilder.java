/*
 * Factory that checks the instance is a non-null TransferDialog and returns a new
 * TransferDialogInjector for the same component, discarding the checked instance.
 */
package app.injection;

import com.zalvanix.screens.transfer.TransferDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class TransferDialogBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public TransferDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((TransferDialog) instance);
    return new TransferDialogInjector(this.component);
  }
}
