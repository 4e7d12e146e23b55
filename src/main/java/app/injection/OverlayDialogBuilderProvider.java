/*
 * Returns a new OverlayDialogBuilder on every get call, built from the held component's component
 * field and typed as Object.
 */
package app.injection;

public final class OverlayDialogBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public OverlayDialogBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new OverlayDialogBuilder(component.component);
  }
}
