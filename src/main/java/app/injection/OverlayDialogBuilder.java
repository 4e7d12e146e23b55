/*
 * Creates a new OfflineItemDialogInjector for each OfflineItemDialog, sharing the component held
 * here.
 */
package app.injection;

import com.zalvanix.screens.gardeVo.OfflineItemDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for OfflineItemDialog; the instance itself is only null-checked.
 */
public final class OverlayDialogBuilder implements AndroidInjector.Factory<OfflineItemDialog> {
  public final DaggerAppComponent component;

  public OverlayDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<OfflineItemDialog> create(OfflineItemDialog instance) {
    // Null throws NullPointerException here. The dialog is not passed to the injector.
    Objects.requireNonNull(instance);
    return new OfflineItemDialogInjector(this.component);
  }
}
