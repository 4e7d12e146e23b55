/*
 * Each get call returns a new sign-up fragment injector factory, given the component's component
 * field, which that constructor types as DaggerAppComponent.
 */
package app.injection;

import javax.inject.Provider;

public final class SignUpFragmentBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new SignUpFragmentInjectorFactory(component.component);
  }

  public SignUpFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
