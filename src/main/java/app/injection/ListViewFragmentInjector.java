/*
 * Injects the list-view fragment with a child injector, analytics, a view-model factory and the
 * network observer. The list-view provider is built once in the constructor from the restaurant
 * API, user repository, locale and sync API providers.
 */
package app.injection;

import com.zalvanix.screens.listview.ListViewDependencyProvider;
import com.zalvanix.screens.listview.ListViewFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import app.provider.ViewModelKeyFactory;

public final class ListViewFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public ListViewDependencyProvider listViewModelFactory;

  public ListViewFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // The trailing 0 is passed as given; PickCityDialogInjector constructs this provider with
    // identical arguments.
    this.listViewModelFactory = new ListViewDependencyProvider(component.restaurantApiProvider, component.userRepositoryProvider, component.localeProvider, component.syncApiProvider, 0);
  }

  @Override
  public void inject(Object instance) {
    final ListViewFragment listViewFragment = (ListViewFragment) instance;
    listViewFragment.childFragmentInjector = component.dispatchingAndroidInjector();
    listViewFragment.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    // A new wrapper around that one provider is made on each inject.
    listViewFragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(listViewModelFactory));
    listViewFragment.networkObserver = component.networkObserverProvider.get();
  }
}
