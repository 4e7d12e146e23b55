package app.injection;

import javax.inject.Provider;

public final class ListViewFragmentInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public ListViewFragmentInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new ListViewFragmentInjectorFactory(this.component.component);
  }
}
