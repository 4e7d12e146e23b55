/*
 * Creates a ConfirmSepaDeletionDialogInjector on each call. That injector's constructor assembles
 * the SEPA view-model factory, so every create call also builds a new factory.
 */
package app.injection;

import com.zalvanix.screens.sepaPayment.ConfirmSepaDeletionDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for ConfirmSepaDeletionDialog; the instance itself is only null-checked.
 */
public final class ForgotPasswordProvider implements AndroidInjector.Factory<ConfirmSepaDeletionDialog> {
  public final DaggerAppComponent component;

  public ForgotPasswordProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<ConfirmSepaDeletionDialog> create(ConfirmSepaDeletionDialog instance) {
    // Null throws NullPointerException. The dialog is otherwise ignored.
    Objects.requireNonNull(instance);
    return new ConfirmSepaDeletionDialogInjector(this.component);
  }
}
