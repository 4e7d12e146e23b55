/*
 * Injects the pick-city dialog with the same four fields, in the same order, that
 * ListViewFragmentInjector sets on its fragment, including a list-view provider built with
 * identical arguments.
 */
package app.injection;

import com.zalvanix.screens.listview.ListViewDependencyProvider;
import com.zalvanix.screens.pickCityDialog.PickCityDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import app.provider.ViewModelKeyFactory;

public final class PickCityDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public ListViewDependencyProvider listViewModelFactory;

  public PickCityDialogInjector(DaggerAppComponent component) {
    this.component = component;
    // Built once per injector from the restaurant API, user repository, locale and sync API
    // providers plus the literal 0, and shared by every inject call.
    this.listViewModelFactory = new ListViewDependencyProvider(component.restaurantApiProvider, component.userRepositoryProvider, component.localeProvider, component.syncApiProvider, 0);
  }

  @Override
  public void inject(Object instance) {
    final PickCityDialog pickCityDialog = (PickCityDialog) instance;
    pickCityDialog.childFragmentInjector = component.dispatchingAndroidInjector();
    pickCityDialog.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    pickCityDialog.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(listViewModelFactory));
    pickCityDialog.networkObserver = component.networkObserverProvider.get();
  }
}
