/*
 * Every get call constructs a new element builder from the component's component field; no
 * instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class ElementBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new ElementBuilder(component.component);
  }

  public ElementBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
