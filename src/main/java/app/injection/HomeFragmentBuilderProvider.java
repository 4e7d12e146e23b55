/*
 * Returns a new HomeFragmentBuilder on every get call, built from the held component's component
 * field and typed as Object.
 */
package app.injection;

public final class HomeFragmentBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public HomeFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new HomeFragmentBuilder(component.component);
  }
}
