/*
 * Creates a new InventoryFragmentInjector per call and discards the checked instance.
 */
package app.injection;

import com.zalvanix.screens.inventory.InventoryFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class InventoryFragmentBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public InventoryFragmentBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A wrong type fails at the cast, and a null fails in requireNonNull.
    Objects.requireNonNull((InventoryFragment) instance);
    return new InventoryFragmentInjector(this.component);
  }
}
