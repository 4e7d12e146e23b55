/*
 * Gives a CompleteProfileDialog its dashboard view-model wiring. The constructor first wraps the
 * notifications API provider in a NotificationsProviderFactory. It then passes that factory, as
 * the last argument, into DashboardViewModelFactory.create together with ten component providers.
 * inject sets the child-fragment injector and analytics, then wraps the stored dashboard provider
 * in a new ViewModelFactory.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.completeProfile.CompleteProfileDialog;
import com.zalvanix.screens.dashboard.DashboardViewModelFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import providers.NotificationsProviderFactory;

public final class CompleteProfileDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public NotificationsProviderFactory userStateFactory;
  public DashboardViewModelFactory dashboardViewModel;

  public CompleteProfileDialogInjector(DaggerAppComponent component) {
    this.component = component;
    this.userStateFactory = NotificationsProviderFactory.of(component.notificationsApiProvider);
    // firebaseAnalyticsProvider is handed over as a provider here, while inject separately reads
    // one instance from it for the dialog's own field.
    this.dashboardViewModel = DashboardViewModelFactory.create(component.requestLocationRegistryProvider, component.notificationsCountRegistryProvider, component.syncApiProvider, component.userRepositoryProvider, component.appUtilsProvider, component.dashboardCallRegistryProvider, component.openMyQrCodeDialogRegistryProvider, component.localeProvider, component.navigationRegistryProvider, component.firebaseAnalyticsProvider, userStateFactory);
  }

  @Override
  public final void inject(Object instance) {
    CompleteProfileDialog dialog = (CompleteProfileDialog) instance;
    dialog.childFragmentInjector = this.component.dispatchingAndroidInjector();
    dialog.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    dialog.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(dashboardViewModel));
  }
}
