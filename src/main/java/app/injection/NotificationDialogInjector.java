/*
 * Wires a NotificationDialog. The constructor wraps the notifications API provider in a
 * NotificationsProviderFactory and combines it with the notifications-count registry provider into
 * an AppProviderFactory, which serves as the view-model provider. inject sets the child injector
 * and analytics and wraps that provider in a new ViewModelFactory.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.notifications.NotificationDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import providers.AppProviderFactory;
import providers.NotificationsProviderFactory;

public final class NotificationDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public NotificationsProviderFactory reposFactory;
  public AppProviderFactory notificationViewModel;

  public NotificationDialogInjector(DaggerAppComponent component) {
    this.component = component;
    this.reposFactory = NotificationsProviderFactory.of(component.notificationsApiProvider);
    // This reads reposFactory, so it must follow that assignment.
    this.notificationViewModel = new AppProviderFactory(component.notificationsCountRegistryProvider, reposFactory);
  }

  @Override
  public final void inject(Object instance) {
    NotificationDialog dialog = (NotificationDialog) instance;
    dialog.childFragmentInjector = this.component.dispatchingAndroidInjector();
    dialog.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    dialog.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(notificationViewModel));
  }
}
