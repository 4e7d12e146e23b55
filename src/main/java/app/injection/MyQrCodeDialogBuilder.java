/*
 * Factory for MyQrCodeDialog injectors. create throws on a null or wrongly typed instance and
 * otherwise returns a new MyQrCodeDialogInjector on the held component.
 */
package app.injection;

import com.zalvanix.screens.myQrCode.MyQrCodeDialog;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MyQrCodeDialogBuilder implements AndroidInjector.Factory {
  public final DaggerAppComponent component;

  public MyQrCodeDialogBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    Objects.requireNonNull((MyQrCodeDialog) instance);
    return new MyQrCodeDialogInjector(this.component);
  }
}
