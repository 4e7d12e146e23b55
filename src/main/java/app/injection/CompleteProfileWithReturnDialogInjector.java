/*
 * Injects the dialog. The scan view-model factory is built once per injector from five of the
 * component's providers. Each inject call then wraps it in a new ViewModelFactory and fills the
 * dialog's child injector, analytics and session helper.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.completeProfile.CompleteProfileWithReturnDialog;
import com.zalvanix.screens.scan.ScanViewModelFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;

/**
 * Injects CompleteProfileWithReturnDialog.
 */
public final class CompleteProfileWithReturnDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public ScanViewModelFactory scanViewModel;


  public CompleteProfileWithReturnDialogInjector(DaggerAppComponent component) {
    this.component = component;
    this.scanViewModel = ScanViewModelFactory.create(component.levelUpRegistryProvider, component.sessionHelperProvider, component.userRepositoryProvider, component.itemApiProvider, component.localeProvider);
  }

  @Override
  public final void inject(Object instance) {
    CompleteProfileWithReturnDialog fragment = (CompleteProfileWithReturnDialog) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    // A new ViewModelFactory is created on every inject, but all of them share the one scan
    // factory made in the constructor.
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(scanViewModel));
    fragment.sessionHelper = this.component.sessionHelperProvider.get();
  }
}
