/*
 * Each get call returns a new messaging-service injector factory built from the component's
 * component field; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class OrderBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new RelevoMessagingServiceInjectorFactory(component.component);
  }

  public OrderBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
