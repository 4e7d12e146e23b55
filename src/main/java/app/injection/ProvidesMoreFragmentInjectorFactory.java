/*
 * Although typed as Object, get yields a new MoreFragmentInjectorFactory built from the
 * component's inner component field on every call, never a cached one.
 */
package app.injection;

import javax.inject.Provider;

public final class ProvidesMoreFragmentInjectorFactory implements Provider<Object> {
  public final DaggerAppComponent component;

  public ProvidesMoreFragmentInjectorFactory(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new MoreFragmentInjectorFactory(this.component.component);
  }
}
