/*
 * get() passes the component's own component field, not the held component, into a new factory.
 */
package app.injection;

import javax.inject.Provider;

public final class ReturnConfirmationFragmentInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public ReturnConfirmationFragmentInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new ReturnConfirmationFragmentInjectorFactory(this.component.component);
  }
}
