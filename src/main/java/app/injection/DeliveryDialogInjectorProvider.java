package app.injection;

import javax.inject.Provider;

public final class DeliveryDialogInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public DeliveryDialogInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new DeliveryDialogInjectorFactory(this.component.component);
  }
}
