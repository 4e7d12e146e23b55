package app.injection;

import javax.inject.Provider;

public final class NotificationDialogInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public NotificationDialogInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new NotificationDialogBuilder(this.component.component);
  }
}
