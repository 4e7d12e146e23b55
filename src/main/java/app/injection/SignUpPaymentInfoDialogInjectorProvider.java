package app.injection;

import javax.inject.Provider;

public final class SignUpPaymentInfoDialogInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public SignUpPaymentInfoDialogInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new SignUpPaymentInfoDialogInjectorFactory(this.component.component);
  }
}
