/*
 * Creates the injector for a BraroViaScoreInfoDialog. create throws NullPointerException on null
 * and ClassCastException on another type, discards the instance, and returns a new
 * BraroViaScoreInfoDialogInjector that shares this builder's component.
 */
package app.injection;

import com.zalvanix.screens.hns.BraroViaScoreInfoDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class BraroViaScoreInfoDialogBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public BraroViaScoreInfoDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((BraroViaScoreInfoDialog) instance);
    return new BraroViaScoreInfoDialogInjector(this.component);
  }
}
