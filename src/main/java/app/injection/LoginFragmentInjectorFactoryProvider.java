/*
 * Provider that returns a new LoginFragmentInjectorFactory on each get, constructed with the
 * component stored in the held component's component field.
 */
package app.injection;

import javax.inject.Provider;

public final class LoginFragmentInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new LoginFragmentInjectorFactory(this.component.component);
  }

  public LoginFragmentInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
