/*
 * Sets seven fields on the dashboard fragment: six come straight from the component and one wraps
 * a view-model factory built in the constructor. The constructor builds the notifications helper
 * first, then passes it with ten component providers to the dashboard view-model factory. Both
 * objects live as long as this injector, and the factory class makes a new injector on each create
 * call.
 */
package app.injection;

import com.zalvanix.screens.dashboard.DashboardFragment;
import com.zalvanix.screens.dashboard.DashboardViewModelFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import providers.NotificationsProviderFactory;
import app.provider.ViewModelKeyFactory;

public final class DashboardFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public DashboardViewModelFactory dashboardViewModelFactory;

  public NotificationsProviderFactory dashboardHelper;

  public DashboardFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Has to come before the next statement, which reads dashboardHelper; if the two were swapped,
    // the view-model factory would be given null.
    this.dashboardHelper = NotificationsProviderFactory.of(component.notificationsApiProvider);
    this.dashboardViewModelFactory = DashboardViewModelFactory.create(component.requestLocationRegistryProvider, 
        component.notificationsCountProvider, component.syncApiProvider, component.userRepositoryProvider, 
        component.appUtilsProvider, component.dashboardCallRegistryProvider, component.openMyQrCodeDialogRegistryProvider, component.localeProvider, 
        component.navigationRegistryProvider, component.firebaseAnalyticsProvider, dashboardHelper);
  }

  @Override
  public void inject(Object instance) {
    final DashboardFragment dashboardFragment = (DashboardFragment) instance;
    dashboardFragment.childFragmentInjector = component.dispatchingAndroidInjector();
    dashboardFragment.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    // levelUpRegistry is filled from the level-up registry provider.
    dashboardFragment.levelUpRegistry = component.levelUpRegistryProvider.get();
    dashboardFragment.networkObserver = component.networkObserverProvider.get();
    dashboardFragment.requestOpenScannerRegistry = component.scannerRequestRegistryProvider.get();
    // Every inject wraps the same constructor-built factory in a new ViewModelFactory.
    dashboardFragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(dashboardViewModelFactory));
    dashboardFragment.sessionHelper = component.sessionHelperProvider.get();
  }
}
