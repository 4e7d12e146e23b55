/*
 * Returns a new CompleteProfileDialogBuilder on every get call, built from the held component's
 * component field and typed as Object.
 */
package app.injection;

public final class CompleteProfileDialogBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public CompleteProfileDialogBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CompleteProfileDialogBuilder(component.component);
  }
}
