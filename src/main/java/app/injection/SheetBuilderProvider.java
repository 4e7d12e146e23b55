/*
 * Each get call returns a new thanks-for-feedback dialog injector factory built from the
 * component's component field.
 */
package app.injection;

import javax.inject.Provider;

public final class SheetBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new ThanksForFeedbackDialogInjectorFactory(component.component);
  }

  public SheetBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
