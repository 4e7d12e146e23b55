/*
 * Injects a BraroViaScoreInfoDialog through its AnalyticsDialogFragment base type. Each call takes
 * the child-fragment injector and the analytics instance from the component. No view-model
 * provider is built, so the constructor only stores the component.
 */
package app.injection;

import com.zalvanix.screens.hns.BraroViaScoreInfoDialog;
import dagger.android.AndroidInjector;
import ui.base.AnalyticsDialogFragment;

public final class BraroViaScoreInfoDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public BraroViaScoreInfoDialogInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    // The cast rejects anything but BraroViaScoreInfoDialog. Only the base analytics fields are
    // set.
    AnalyticsDialogFragment dialog = (BraroViaScoreInfoDialog) instance;
    dialog.childFragmentInjector = this.component.dispatchingAndroidInjector();
    dialog.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
