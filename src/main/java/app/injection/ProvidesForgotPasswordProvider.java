/*
 * Each get call constructs a new ForgotPasswordProvider from the component's own component field;
 * no instance is kept or reused.
 */
package app.injection;

import javax.inject.Provider;

public final class ProvidesForgotPasswordProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public ProvidesForgotPasswordProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ForgotPasswordProvider(this.component.component);
  }
}
