/*
 * Returns a new PopupDialogBuilder on every get call, built from the held component's component
 * field, typed as Object.
 */
package app.injection;

public final class PopupDialogBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public PopupDialogBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new PopupDialogBuilder(component.component);
  }
}
