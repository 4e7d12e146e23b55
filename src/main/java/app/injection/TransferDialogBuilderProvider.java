/*
 * Returns a new TransferDialogBuilder on every get call, built from the held component's component
 * field and typed as Object.
 */
package app.injection;

public final class TransferDialogBuilderProvider implements javax.inject.Provider<Object> {

  public final DaggerAppComponent component;

  public TransferDialogBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new TransferDialogBuilder(component.component);
  }
}
