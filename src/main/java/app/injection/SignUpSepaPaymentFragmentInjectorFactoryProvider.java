/*
 * Each get call creates a separate SignUpSepaPaymentFragmentInjectorFactory from
 * this.component.component, so repeated lookups never return the same factory object.
 */
package app.injection;

import javax.inject.Provider;

public final class SignUpSepaPaymentFragmentInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new SignUpSepaPaymentFragmentInjectorFactory(this.component.component);
  }

  public SignUpSepaPaymentFragmentInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
