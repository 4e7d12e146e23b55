/*
 * Gives out a new SendFeedbackDialogInjector for each SendFeedbackDialog, sharing the held
 * component.
 */
package app.injection;

import com.zalvanix.screens.feedback.send.SendFeedbackDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for SendFeedbackDialog; the instance itself is only null-checked.
 */
public final class FeedbackProvider implements AndroidInjector.Factory<SendFeedbackDialog> {
  public final DaggerAppComponent component;

  public FeedbackProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<SendFeedbackDialog> create(SendFeedbackDialog instance) {
    // Null fails here with NullPointerException. The dialog itself is not passed on, since the
    // injector receives it later through inject.
    Objects.requireNonNull(instance);
    return new SendFeedbackDialogInjector(this.component);
  }
}
