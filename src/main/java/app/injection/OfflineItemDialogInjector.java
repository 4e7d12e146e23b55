/*
 * Fills OfflineItemDialog with the child injector and analytics, each read from the component
 * whenever inject runs.
 */
package app.injection;

import com.zalvanix.screens.gardeVo.OfflineItemDialog;
import dagger.android.AndroidInjector;

/**
 * Injects OfflineItemDialog.
 */
public final class OfflineItemDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public OfflineItemDialogInjector(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object instance) {
    // A non-OfflineItemDialog instance throws ClassCastException here.
    OfflineItemDialog fragment = (OfflineItemDialog) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
  }
}
