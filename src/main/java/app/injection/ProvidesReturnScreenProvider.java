/*
 * Its get yields a new ReturnFragmentInjectorFactory, not a screen object, built from the held
 * component's component field on each call.
 */
package app.injection;

import javax.inject.Provider;

public final class ProvidesReturnScreenProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public ProvidesReturnScreenProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ReturnFragmentInjectorFactory(this.component.component);
  }
}
