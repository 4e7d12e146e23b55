/*
 * Factory for CantExtendInfoDialog injectors. The cast inside requireNonNull serves only as a
 * check, so a null or wrongly typed instance throws. create then returns a new
 * CantExtendInfoDialogInjector on the same component.
 */
package app.injection;

import com.zalvanix.screens.cantExtendInfo.CantExtendInfoDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class CantExtendInfoDialogBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public CantExtendInfoDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((CantExtendInfoDialog) instance);
    return new CantExtendInfoDialogInjector(this.component);
  }
}
