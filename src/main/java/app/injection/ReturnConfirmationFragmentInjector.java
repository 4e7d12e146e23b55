/*
 * Injects a ReturnConfirmationFragment with a child-fragment injector, analytics, the session
 * helper and a view-model factory. The factory is keyed by a ListViewDependencyProvider that the
 * constructor builds once from item API, user repository, level-up registry and locale providers.
 */
package app.injection;

import com.zalvanix.screens.listview.ListViewDependencyProvider;
import com.zalvanix.screens.returnScreen.ReturnConfirmationFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.provider.ViewModelKeyFactory;
import dagger.android.AndroidInjector;

public final class ReturnConfirmationFragmentInjector implements AndroidInjector<ReturnConfirmationFragment> {

  public final DaggerAppComponent component;
  public ListViewDependencyProvider viewModel;

  public ReturnConfirmationFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Provider objects are passed without get, and the trailing 1 is passed through unchanged; the
    // result is reused by every inject call.
    viewModel = new ListViewDependencyProvider(component.itemApiProvider, component.userRepositoryProvider, component.levelUpRegistryProvider, component.localeProviderFactory, 1);
  }

  @Override
  public void inject(ReturnConfirmationFragment instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

    instance.sessionHelper = component.sessionHelperProvider.get();

    // Each injection wraps the same stored ListViewDependencyProvider in a new ViewModelFactory.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));
  }
}
