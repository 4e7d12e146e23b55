/*
 * Each get call returns a new emoji-feedback-dialog injector factory built from the component's
 * component field, typed only as Object.
 */
package app.injection;

import javax.inject.Provider;

public final class ComponentBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new EmojiFeedbackDialogInjectorFactory(component.component);
  }

  public ComponentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
