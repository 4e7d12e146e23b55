/*
 * Provider whose get returns a new CantExtendInfoDialogBuilder on each call, wired to the held
 * component's component field.
 */
package app.injection;

import javax.inject.Provider;

public final class CantExtendInfoProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public final Object get() {
    return new CantExtendInfoDialogBuilder(this.component.component);
  }

  public CantExtendInfoProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
