/*
 * Returns a new HygieneDialogInjector on each create call, bound to the held component.
 */
package app.injection;

import com.zalvanix.screens.hygiene.HygieneDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for HygieneDialog; the instance itself is only null-checked.
 */
public final class PopupDialogBuilder implements AndroidInjector.Factory<HygieneDialog> {
  public final DaggerAppComponent component;

  public PopupDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<HygieneDialog> create(HygieneDialog instance) {
    // Null throws NullPointerException. The dialog is otherwise ignored.
    Objects.requireNonNull(instance);
    return new HygieneDialogInjector(this.component);
  }
}
