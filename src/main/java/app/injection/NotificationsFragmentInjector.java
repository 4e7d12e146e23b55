/*
 * Sets up NotificationsFragment. The constructor first wraps the notifications API into a data
 * source, then builds one HomeDependencyProvider around it. Each inject call then fills analytics,
 * a fresh ViewModelFactory over that provider, and the network observer.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.home.HomeDependencyProvider;
import com.zalvanix.screens.notifications.NotificationsFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import providers.NotificationsProviderFactory;
import dagger.android.AndroidInjector;

/**
 * Injects NotificationsFragment.
 */
public final class NotificationsFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public NotificationsProviderFactory dataSource;
  public HomeDependencyProvider viewModel;


  public NotificationsFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // This must run before the next statement, which reads dataSource. Swapping the two would hand
    // the view-model provider a null field.
    this.dataSource = NotificationsProviderFactory.of(component.notificationsApiProvider);
    // Id 3 builds NotificationsViewModel.
    this.viewModel = new HomeDependencyProvider(component.notificationsCountRegistryProvider, component.userRepositoryProvider, dataSource, component.localeProvider, 3);
  }

  @Override
  public final void inject(Object instance) {
    // A wrong instance type throws ClassCastException before any assignment.
    NotificationsFragment fragment = (NotificationsFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    // The factory is new on every inject call, but all of them share the one viewModel built in
    // the constructor.
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(viewModel));
    fragment.networkObserver = this.component.networkObserverProvider.get();
  }
}
