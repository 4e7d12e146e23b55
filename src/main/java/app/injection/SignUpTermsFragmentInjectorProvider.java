package app.injection;

import javax.inject.Provider;

public final class SignUpTermsFragmentInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public SignUpTermsFragmentInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new SignUpTermsFragmentInjectorFactory(this.component.component);
  }
}
