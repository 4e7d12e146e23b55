/*
 * Injects a ScanFragment using the same ScanViewModelFactory.create wiring as
 * ScanConfirmationFragmentInjector, but built separately in this constructor. inject fills the
 * child injector, analytics, network observer and session helper from the component, then wraps
 * the stored scan factory in a new ViewModelFactory.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.scan.ScanFragment;
import com.zalvanix.screens.scan.ScanViewModelFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import app.registry.BrowserSwitchResultHolder;

public final class ScanFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public ScanViewModelFactory scanViewModel;

  public ScanFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    this.scanViewModel = ScanViewModelFactory.create(component.levelUpRegistryProvider, component.sessionHelperProvider, component.userRepositoryProvider, component.itemApiProvider, component.localeProvider);
  }

  @Override
  public final void inject(Object instance) {
    ScanFragment fragment = (ScanFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.networkObserver = this.component.networkObserverProvider.get();
    fragment.sessionHelper = this.component.sessionHelperProvider.get();
    // Obtained but not assigned to the fragment.
    BrowserSwitchResultHolder telviTorResultHolder = this.component.registryProvider.get();
    // This is set last, after the registry lookup; if that get throws, the fragment is left
    // without a view-model factory.
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(scanViewModel));
  }
}
