/*
 * Each get call builds a separate checkout builder from the component's component field; results
 * are typed only as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new CheckoutBuilder(component.component);
  }

  public CheckoutBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
