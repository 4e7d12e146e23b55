/*
 * Injects a TransferDialog whose view model comes from a ScanViewModelFactory, created once in the
 * constructor from the level-up registry, session helper, user repository, item API and locale
 * providers. inject sets the child injector and analytics and wraps that factory in a new
 * ViewModelFactory. Unlike the scan fragments, the dialog gets no session helper field.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.scan.ScanViewModelFactory;
import com.zalvanix.screens.transfer.TransferDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;

public final class TransferDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public ScanViewModelFactory scanViewModel;

  public TransferDialogInjector(DaggerAppComponent component) {
    this.component = component;
    this.scanViewModel = ScanViewModelFactory.create(component.levelUpRegistryProvider, component.sessionHelperProvider, component.userRepositoryProvider, component.itemApiProvider, component.localeProvider);
  }

  @Override
  public final void inject(Object instance) {
    TransferDialog dialog = (TransferDialog) instance;
    dialog.childFragmentInjector = this.component.dispatchingAndroidInjector();
    dialog.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    dialog.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(scanViewModel));
  }
}
