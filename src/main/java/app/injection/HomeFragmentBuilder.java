/*
 * Returns a new HomeFragmentInjector on each create call. That injector's constructor builds the
 * home view-model provider each time.
 */
package app.injection;

import com.zalvanix.screens.home.HomeFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for HomeFragment; the instance itself is only null-checked.
 */
public final class HomeFragmentBuilder implements AndroidInjector.Factory<HomeFragment> {
  public final DaggerAppComponent component;

  public HomeFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<HomeFragment> create(HomeFragment instance) {
    // Null throws NullPointerException. The fragment is not otherwise used.
    Objects.requireNonNull(instance);
    return new HomeFragmentInjector(this.component);
  }
}
