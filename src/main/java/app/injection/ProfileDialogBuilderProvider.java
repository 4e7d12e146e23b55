/*
 * Returns a new ProfileDialogBuilder on every get call, built from the held component's component
 * field and typed as Object.
 */
package app.injection;

public final class ProfileDialogBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public ProfileDialogBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ProfileDialogBuilder(component.component);
  }
}
