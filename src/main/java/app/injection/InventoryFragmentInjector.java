/*
 * Injects the inventory fragment with a child injector, analytics, the session helper and a
 * view-model factory. The constructor builds the same kind of dashboard view-model factory as
 * DashboardFragmentInjector, with the same eleven arguments in the same order. It is a separate
 * instance owned by this injector.
 */
package app.injection;

import com.zalvanix.screens.dashboard.DashboardViewModelFactory;
import com.zalvanix.screens.inventory.InventoryFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import providers.NotificationsProviderFactory;
import app.provider.ViewModelKeyFactory;

public final class InventoryFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public DashboardViewModelFactory viewModelProvider;

  public NotificationsProviderFactory handleFactory;

  public InventoryFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Must precede the next statement, which passes handleFactory as the last argument; in the
    // reverse order, null would be passed.
    this.handleFactory = NotificationsProviderFactory.of(component.notificationsApiProvider);
    this.viewModelProvider = DashboardViewModelFactory.create(component.requestLocationRegistryProvider, 
        component.notificationsCountProvider, component.syncApiProvider, component.userRepositoryProvider, 
        component.appUtilsProvider, component.dashboardCallRegistryProvider, component.openMyQrCodeDialogRegistryProvider, component.localeProvider, 
        component.navigationRegistryProvider, component.firebaseAnalyticsProvider, handleFactory);
  }

  @Override
  public void inject(Object instance) {
    final InventoryFragment inventoryFragment = (InventoryFragment) instance;
    inventoryFragment.childFragmentInjector = component.dispatchingAndroidInjector();
    inventoryFragment.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    inventoryFragment.sessionHelper = component.sessionHelperProvider.get();
    // Wraps the constructor-built factory afresh on each inject.
    inventoryFragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(viewModelProvider));
  }
}
