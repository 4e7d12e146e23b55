package app.injection;

import javax.inject.Provider;

public final class SettingsInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    // Builds from component.component, not this.component. Every get() returns a new factory.
    return new SettingsInjectorFactory(this.component.component);
  }

  public SettingsInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
