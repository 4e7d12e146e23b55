/*
 * Builds member injectors for forgot-password dialogs, each one bound to the shared app component
 * held here.
 */
package app.injection;

import com.zalvanix.screens.forgotPassword.ForgotPasswordDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ForgotPasswordDialogInjectorFactory implements AndroidInjector.Factory<ForgotPasswordDialog> {
  public final DaggerAppComponent component;

  public ForgotPasswordDialogInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<ForgotPasswordDialog> create(ForgotPasswordDialog instance) {
    // A null dialog fails here with NullPointerException; the dialog is only checked, not passed
    // to the injector.
    Objects.requireNonNull(instance);
    return new ForgotPasswordDialogMembersInjector(this.component);
  }
}
