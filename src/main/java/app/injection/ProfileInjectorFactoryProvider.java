/*
 * get returns a new ProfileFragmentInjectorFactory each time, created from
 * this.component.component; no factory is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class ProfileInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new ProfileFragmentInjectorFactory(this.component.component);
  }

  public ProfileInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
