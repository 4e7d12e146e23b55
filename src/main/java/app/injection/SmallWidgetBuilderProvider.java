/*
 * Each get call returns a new small-widget injector factory, whose create call in turn produces a
 * small-widget injector.
 */
package app.injection;

import javax.inject.Provider;

public final class SmallWidgetBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new ActiveRelevosSmallWidgetInjectorFactory(component.component);
  }

  public SmallWidgetBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
