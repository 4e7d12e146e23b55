package app.injection;

import com.zalvanix.screens.sepaPayment.ConfirmSepaDeletionDialog;
import dagger.android.AndroidInjector;

/**
 * Injects ConfirmSepaDeletionDialog.
 */
public final class ConfirmSepaDeletionDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public ConfirmSepaDeletionDialogInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    ConfirmSepaDeletionDialog fragment = (ConfirmSepaDeletionDialog) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
