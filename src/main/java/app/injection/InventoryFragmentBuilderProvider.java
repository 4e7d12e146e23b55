/*
 * Returns a new InventoryFragmentBuilder on every get call, built from the held component's
 * component field and typed as Object.
 */
package app.injection;

public final class InventoryFragmentBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public InventoryFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new InventoryFragmentBuilder(component.component);
  }
}
