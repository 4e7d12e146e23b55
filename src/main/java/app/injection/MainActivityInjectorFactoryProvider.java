/*
 * Supplies a new MainActivityInjectorFactory whenever get is called, built from
 * this.component.component rather than from this.component directly.
 */
package app.injection;

import javax.inject.Provider;

public final class MainActivityInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new MainActivityInjectorFactory(this.component.component);
  }

  public MainActivityInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
