/*
 * Injects a ThanksForFeedbackDialog through its AnalyticsDialogFragment base type, setting only
 * the dispatching child injector and the analytics instance. Any argument that is not a
 * ThanksForFeedbackDialog fails the cast before either field changes.
 */
package app.injection;

import com.zalvanix.screens.feedback.thanks.ThanksForFeedbackDialog;
import dagger.android.AndroidInjector;
import ui.base.AnalyticsDialogFragment;

public final class ThanksForFeedbackDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public ThanksForFeedbackDialogInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    AnalyticsDialogFragment dialog = (ThanksForFeedbackDialog) instance;
    dialog.childFragmentInjector = this.component.dispatchingAndroidInjector();
    dialog.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
