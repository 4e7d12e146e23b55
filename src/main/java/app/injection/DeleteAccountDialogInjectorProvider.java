package app.injection;

import javax.inject.Provider;

public final class DeleteAccountDialogInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public DeleteAccountDialogInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new DeleteAccountDialogInjectorFactory(this.component.component);
  }
}
