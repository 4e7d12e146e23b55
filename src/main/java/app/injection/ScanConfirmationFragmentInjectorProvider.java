package app.injection;

import javax.inject.Provider;

public final class ScanConfirmationFragmentInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public ScanConfirmationFragmentInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new ScanConfirmationFragmentBuilder(this.component.component);
  }
}
