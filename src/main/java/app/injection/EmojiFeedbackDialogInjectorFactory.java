/*
 * Creates an EmojiFeedbackDialogInjector bound to the held component for each dialog passed in;
 * the dialog is only null-checked here, never stored.
 */
package app.injection;

import com.zalvanix.screens.feedback.emoji.EmojiFeedbackDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class EmojiFeedbackDialogInjectorFactory implements AndroidInjector.Factory<EmojiFeedbackDialog> {

  public final DaggerAppComponent component;

  public EmojiFeedbackDialogInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<EmojiFeedbackDialog> create(EmojiFeedbackDialog instance) {
    // A null dialog fails here with NullPointerException before any injector is built.
    Objects.requireNonNull(instance);
    return new EmojiFeedbackDialogInjector(component);
  }
}
