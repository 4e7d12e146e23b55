/*
 * Fills the two fields HygieneDialog needs: the child injector and analytics, both read from the
 * component on each inject call.
 */
package app.injection;

import com.zalvanix.screens.hygiene.HygieneDialog;
import dagger.android.AndroidInjector;

/**
 * Injects HygieneDialog.
 */
public final class HygieneDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public HygieneDialogInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    // A non-HygieneDialog instance throws ClassCastException here.
    HygieneDialog fragment = (HygieneDialog) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
