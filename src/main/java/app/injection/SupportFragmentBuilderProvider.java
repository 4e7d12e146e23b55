/*
 * Returns a new SupportFragmentBuilder on every get call, built from the held component's
 * component field and typed as Object.
 */
package app.injection;

public final class SupportFragmentBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public SupportFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SupportFragmentBuilder(component.component);
  }
}
