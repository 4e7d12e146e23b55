package app.injection;

import javax.inject.Provider;

public final class SelectMetaCategoryDialogInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public SelectMetaCategoryDialogInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new SelectMetaCategoryDialogBuilder(this.component.component);
  }
}
