/*
 * Returns a new ScanFragmentBuilder on every get call, built from the held component's component
 * field and typed as Object.
 */
package app.injection;

public final class ScanFragmentBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public ScanFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ScanFragmentBuilder(component.component);
  }
}
