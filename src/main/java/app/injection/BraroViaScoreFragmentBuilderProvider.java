/*
 * Returns a new BraroViaScoreFragmentBuilder on every get call, built from the held component's
 * component field and typed as Object.
 */
package app.injection;

public final class BraroViaScoreFragmentBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public BraroViaScoreFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new BraroViaScoreFragmentBuilder(component.component);
  }
}
