/*
 * Provider that constructs a new PickCityDialogInjectorFactory on each get call, passing the
 * component held in this component's component field.
 */
package app.injection;

import javax.inject.Provider;

public final class PickCityDialogInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new PickCityDialogInjectorFactory(this.component.component);
  }

  public PickCityDialogInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
