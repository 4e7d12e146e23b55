package app.injection;

import javax.inject.Provider;

public final class OutsideTermsFragmentInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public OutsideTermsFragmentInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new OutsideTermsFragmentInjectorFactory(this.component.component);
  }
}
