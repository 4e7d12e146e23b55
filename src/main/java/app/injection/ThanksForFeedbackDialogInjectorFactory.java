/*
 * Yields a new ThanksForFeedbackDialog injector for each create call, every one bound to the
 * component supplied at construction.
 */
package app.injection;

import com.zalvanix.screens.feedback.thanks.ThanksForFeedbackDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ThanksForFeedbackDialogInjectorFactory implements AndroidInjector.Factory<ThanksForFeedbackDialog> {
  public final DaggerAppComponent component;

  public ThanksForFeedbackDialogInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<ThanksForFeedbackDialog> create(ThanksForFeedbackDialog instance) {
    // Rejects a null dialog with NullPointerException; the dialog is otherwise ignored, since the
    // injector is built from the component alone.
    Objects.requireNonNull(instance);
    return new ThanksForFeedbackDialogInjector(this.component);
  }
}
