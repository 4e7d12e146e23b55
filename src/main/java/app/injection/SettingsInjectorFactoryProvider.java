/*
 * Returns a new SettingsInjectorFactory on every get call, built from the held component's
 * component field and typed as Object.
 */
package app.injection;

public final class SettingsInjectorFactoryProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public SettingsInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SettingsInjectorFactory(component.component);
  }
}
