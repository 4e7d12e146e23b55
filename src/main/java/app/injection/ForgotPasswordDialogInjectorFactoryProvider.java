/*
 * Each get call returns a fresh ForgotPasswordDialogInjectorFactory constructed from
 * this.component.component. Nothing is cached, so callers receive distinct factories.
 */
package app.injection;

import javax.inject.Provider;

public final class ForgotPasswordDialogInjectorFactoryProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new ForgotPasswordDialogInjectorFactory(this.component.component);
  }

  public ForgotPasswordDialogInjectorFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
