package app.injection;

import javax.inject.Provider;

public final class LogoutDialogInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public LogoutDialogInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new LogoutDialogInjectorFactory(this.component.component);
  }
}
