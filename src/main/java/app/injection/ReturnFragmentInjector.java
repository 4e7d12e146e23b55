/*
 * Injects a ReturnFragment with a child injector, analytics, network observer, session helper and
 * a view-model factory. The view-model source is a ListViewDependencyProvider built once in the
 * constructor from the item API, user repository, level-up registry and locale providers plus an
 * integer argument. Every inject call on this injector therefore wraps the same provider.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.listview.ListViewDependencyProvider;
import com.zalvanix.screens.returnScreen.ReturnFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;

public final class ReturnFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public ListViewDependencyProvider listViewModel;

  public ReturnFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    this.listViewModel = new ListViewDependencyProvider(component.itemApiProvider, component.userRepositoryProvider, component.levelUpRegistryProvider, component.localeProvider, 1);
  }

  @Override
  public final void inject(Object instance) {
    ReturnFragment fragment = (ReturnFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.networkObserver = this.component.networkObserverProvider.get();
    fragment.sessionHelper = this.component.sessionHelperProvider.get();
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(listViewModel));
  }
}
