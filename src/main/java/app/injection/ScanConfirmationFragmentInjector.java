/*
 * Injects a ScanConfirmationFragment using a ScanViewModelFactory created once through
 * ScanViewModelFactory.create from the level-up registry, session helper, user repository, item
 * API and locale providers. inject sets the child injector, analytics and session helper, then
 * wraps the factory in a new ViewModelFactory. The session helper provider thus feeds both the
 * view model and the fragment field.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.scan.ScanConfirmationFragment;
import com.zalvanix.screens.scan.ScanViewModelFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;

public final class ScanConfirmationFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public ScanViewModelFactory scanViewModel;

  public ScanConfirmationFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    this.scanViewModel = ScanViewModelFactory.create(component.levelUpRegistryProvider, component.sessionHelperProvider, component.userRepositoryProvider, component.itemApiProvider, component.localeProvider);
  }

  @Override
  public final void inject(Object instance) {
    ScanConfirmationFragment fragment = (ScanConfirmationFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.sessionHelper = this.component.sessionHelperProvider.get();
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(scanViewModel));
  }
}
