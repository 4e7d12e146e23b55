/*
 * javax.inject Provider that returns a new BraroViaScoreInfoDialogBuilder on every get, built from
 * the component field of the held component.
 */
package app.injection;

import javax.inject.Provider;

public final class BraroViaScoreInfoDialogBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new BraroViaScoreInfoDialogBuilder(this.component.component);
  }

  public BraroViaScoreInfoDialogBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
