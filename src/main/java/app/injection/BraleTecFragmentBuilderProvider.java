/*
 * Returns a new BraleTecFragmentBuilder on every get call, built from the held component's
 * component field and typed as Object.
 */
package app.injection;

public final class BraleTecFragmentBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public BraleTecFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new BraleTecFragmentBuilder(component.component);
  }
}
