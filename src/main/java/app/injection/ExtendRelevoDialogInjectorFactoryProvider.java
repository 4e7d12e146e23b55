/*
 * Provider that builds a new ExtendRelevoDialogInjectorFactory on each get call, passing the
 * component found in the held component's component field.
 */
package app.injection;

import javax.inject.Provider;

public final class ExtendRelevoDialogInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new ExtendRelevoDialogInjectorFactory(this.component.component);
  }

  public ExtendRelevoDialogInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
