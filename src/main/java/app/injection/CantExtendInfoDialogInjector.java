/*
 * Sets the two AnalyticsDialogFragment fields of a CantExtendInfoDialog, the dispatching child
 * injector and the analytics instance, from the component. A failed cast stops injection before
 * any field is written.
 */
package app.injection;

import com.zalvanix.screens.cantExtendInfo.CantExtendInfoDialog;
import dagger.android.AndroidInjector;
import ui.base.AnalyticsDialogFragment;

public final class CantExtendInfoDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public CantExtendInfoDialogInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    AnalyticsDialogFragment dialog = (CantExtendInfoDialog) instance;
    dialog.childFragmentInjector = this.component.dispatchingAndroidInjector();
    dialog.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
