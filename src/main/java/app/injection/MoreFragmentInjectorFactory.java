/*
 * Hands out a new MoreFragment injector on each create call, each one tied to the component stored
 * by the constructor.
 */
package app.injection;

import com.zalvanix.screens.more.MoreFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MoreFragmentInjectorFactory implements AndroidInjector.Factory<MoreFragment> {
  public final DaggerAppComponent component;

  public MoreFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<MoreFragment> create(MoreFragment instance) {
    // Null fragments throw NullPointerException before any injector is made.
    Objects.requireNonNull(instance);
    return new MoreFragmentInjector(this.component);
  }
}
