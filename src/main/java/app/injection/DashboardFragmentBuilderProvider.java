/*
 * Returns a new DashboardFragmentInjectorFactory on every get call, built from the held
 * component's component field and typed as Object.
 */
package app.injection;

public final class DashboardFragmentBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public DashboardFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DashboardFragmentInjectorFactory(component.component);
  }
}
