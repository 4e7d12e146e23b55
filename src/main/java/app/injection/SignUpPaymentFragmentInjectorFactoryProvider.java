/*
 * Provider that produces a new SignUpPaymentFragmentInjectorFactory on each get call, built from
 * the component stored in the held component's component field.
 */
package app.injection;

import javax.inject.Provider;

public final class SignUpPaymentFragmentInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new SignUpPaymentFragmentInjectorFactory(this.component.component);
  }

  public SignUpPaymentFragmentInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
