package app.injection;

import javax.inject.Provider;

public final class CommunityFragmentInjectorProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  public CommunityFragmentInjectorProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get() returns a new factory holding the component.
    return new CommunityFragmentBuilder(this.component.component);
  }
}
