/*
 * get creates a new LevelUpDialogInjectorFactory on each call from the held component's component
 * field; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class LevelUpDialogInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new LevelUpDialogInjectorFactory(this.component.component);
  }

  public LevelUpDialogInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
