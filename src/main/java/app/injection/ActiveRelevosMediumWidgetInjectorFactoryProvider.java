/*
 * Returns a new ActiveRelevosMediumWidgetInjectorFactory on every get call, built from the held
 * component's component field and typed only as Object.
 */
package app.injection;

public final class ActiveRelevosMediumWidgetInjectorFactoryProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public ActiveRelevosMediumWidgetInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ActiveRelevosMediumWidgetInjectorFactory(component.component);
  }
}
