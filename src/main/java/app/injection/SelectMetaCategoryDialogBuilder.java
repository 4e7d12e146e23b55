/*
 * Factory that throws NullPointerException for a null instance and ClassCastException for anything
 * but a SelectMetaCategoryDialog. Otherwise it returns a new SelectMetaCategoryDialogInjector that
 * shares this builder's component.
 */
package app.injection;

import com.zalvanix.screens.obreRel.SelectMetaCategoryDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class SelectMetaCategoryDialogBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public SelectMetaCategoryDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((SelectMetaCategoryDialog) instance);
    return new SelectMetaCategoryDialogInjector(this.component);
  }
}
