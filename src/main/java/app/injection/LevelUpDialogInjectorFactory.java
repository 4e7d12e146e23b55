/*
 * Returns a new level-up injector after checking that the instance is a non-null level-up dialog;
 * a wrong type throws ClassCastException and null throws NullPointerException.
 */
package app.injection;

import com.zalvanix.screens.levelUpDialog.LevelUpDialog;

import dagger.android.AndroidInjector;

import java.util.Objects;

public final class LevelUpDialogInjectorFactory implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public LevelUpDialogInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((LevelUpDialog) instance);
    return new LevelUpDialogInjector(component);
  }
}
