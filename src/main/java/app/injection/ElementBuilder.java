/*
 * Returns a new GardeVoFragmentInjector on each create call, bound to the component held here.
 */
package app.injection;

import app.gardevo.GardeVoFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Creates the injector for GardeVoFragment; the instance itself is only null-checked.
 */
public final class ElementBuilder implements AndroidInjector.Factory<GardeVoFragment> {
  public final DaggerAppComponent component;

  public ElementBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<GardeVoFragment> create(GardeVoFragment instance) {
    // A null instance throws NullPointerException here. Otherwise the fragment is not used, so
    // every call yields an equivalent injector.
    Objects.requireNonNull(instance);
    return new GardeVoFragmentInjector(this.component);
  }
}
