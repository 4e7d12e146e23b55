/*
 * Creates a fresh ReturnFragment injector per create call, each sharing the component passed to
 * this factory's constructor.
 */
package app.injection;

import com.zalvanix.screens.returnScreen.ReturnFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ReturnFragmentInjectorFactory implements AndroidInjector.Factory<ReturnFragment> {
  public final DaggerAppComponent component;

  public ReturnFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<ReturnFragment> create(ReturnFragment instance) {
    // Fails fast with NullPointerException on a null fragment; past this check the fragment is not
    // used.
    Objects.requireNonNull(instance);
    return new ReturnFragmentInjector(this.component);
  }
}
