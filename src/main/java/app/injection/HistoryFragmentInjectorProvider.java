package app.injection;

import javax.inject.Provider;

public final class HistoryFragmentInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public HistoryFragmentInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new HistoryFragmentBuilder(this.component.component);
  }
}
