/*
 * Each get call returns a new MyQrCodeDialogBuilder from the component's component field; nothing
 * is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class WalletBuilderProvider implements Provider<Object> {
  public final DaggerAppComponent component;

  @Override
  public Object get() {
    return new MyQrCodeDialogBuilder(component.component);
  }

  public WalletBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }
}
