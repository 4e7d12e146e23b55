/*
 * Supplies MoreScreenProvider objects on demand: every get call creates a new one from the held
 * component's component field.
 */
package app.injection;

import javax.inject.Provider;

public final class ProvidesMoreScreenProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public ProvidesMoreScreenProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new MoreScreenProvider(this.component.component);
  }
}
