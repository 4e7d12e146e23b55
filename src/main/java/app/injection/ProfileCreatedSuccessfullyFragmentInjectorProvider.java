/*
 * Each get() builds a factory from the component's own component field rather than from the held
 * component itself.
 */
package app.injection;

import javax.inject.Provider;

public final class ProfileCreatedSuccessfullyFragmentInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public ProfileCreatedSuccessfullyFragmentInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new ProfileCreatedSuccessfullyFragmentInjectorFactory(this.component.component);
  }
}
