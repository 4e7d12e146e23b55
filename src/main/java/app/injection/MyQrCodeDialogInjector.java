/*
 * Injects a MyQrCodeDialog. Its only view-model input is the component's locale provider, used
 * once in the constructor to build a QrCodeViewModelFactory. Each inject call sets the child
 * injector and analytics, then wraps that factory in a new ViewModelFactory.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import app.screens.qrcode.QrCodeViewModelFactory;
import com.zalvanix.screens.myQrCode.MyQrCodeDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;

public final class MyQrCodeDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public QrCodeViewModelFactory qrCodeViewModel;

  public MyQrCodeDialogInjector(DaggerAppComponent component) {
    this.component = component;
    this.qrCodeViewModel = new QrCodeViewModelFactory(component.localeProvider);
  }

  @Override
  public final void inject(Object instance) {
    MyQrCodeDialog dialog = (MyQrCodeDialog) instance;
    dialog.childFragmentInjector = this.component.dispatchingAndroidInjector();
    dialog.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    dialog.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(qrCodeViewModel));
  }
}
