/*
 * Factory that dagger-android asks for a BraleTecFragment injector. create checks that the
 * instance is a non-null BraleTecFragment, then returns a fresh BraleTecFragmentInjector bound to
 * the held component.
 */
package app.injection;

import com.zalvanix.screens.braleTec.BraleTecFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class BraleTecFragmentBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public BraleTecFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((BraleTecFragment) instance);
    return new BraleTecFragmentInjector(this.component);
  }
}
