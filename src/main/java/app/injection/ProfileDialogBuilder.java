/*
 * Creates a CompleteProfileWithReturnDialogInjector for each CompleteProfileWithReturnDialog,
 * passing the held component unchanged.
 */
package app.injection;

import com.zalvanix.screens.completeProfile.CompleteProfileWithReturnDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for CompleteProfileWithReturnDialog; the instance itself is only null-checked.
 */
public final class ProfileDialogBuilder implements AndroidInjector.Factory<CompleteProfileWithReturnDialog> {
  public final DaggerAppComponent component;

  public ProfileDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<CompleteProfileWithReturnDialog> create(CompleteProfileWithReturnDialog instance) {
    // Null throws NullPointerException. The dialog is not used further, so each call yields an
    // equivalent injector.
    Objects.requireNonNull(instance);
    return new CompleteProfileWithReturnDialogInjector(this.component);
  }
}
