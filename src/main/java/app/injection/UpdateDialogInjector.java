/*
 * Injects an UpdateDialog through its AnalyticsDialogFragment base type, setting only the
 * child-fragment injector and analytics instance from the component. No view-model provider is
 * built.
 */
package app.injection;

import com.zalvanix.screens.update.UpdateDialog;
import dagger.android.AndroidInjector;
import ui.base.AnalyticsDialogFragment;

public final class UpdateDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public UpdateDialogInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    AnalyticsDialogFragment dialog = (UpdateDialog) instance;
    dialog.childFragmentInjector = this.component.dispatchingAndroidInjector();
    dialog.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
