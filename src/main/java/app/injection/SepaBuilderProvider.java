/*
 * Each get call returns a new SEPA payment fragment injector factory built from the component's
 * component field.
 */
package app.injection;

import javax.inject.Provider;

public final class SepaBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new SepaPaymentFragmentInjectorFactory(component.component);
  }

  public SepaBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
