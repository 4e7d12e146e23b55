/*
 * Provider whose get returns a new UpdateDialogBuilder on each call, built from the held
 * component's component field.
 */
package app.injection;

import javax.inject.Provider;

public final class UpdateDialogBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new UpdateDialogBuilder(this.component.component);
  }

  public UpdateDialogBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
