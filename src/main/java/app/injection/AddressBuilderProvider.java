/*
 * Returns a new address builder from the component's component field on every get call; nothing is
 * cached.
 */
package app.injection;

import javax.inject.Provider;

public final class AddressBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new AddressBuilder(component.component);
  }

  public AddressBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
