/*
 * Injects an ExtendRelevoDialog with a child-fragment injector, the analytics instance and a
 * view-model factory. The factory is keyed by an ExtendRelevoDependencyProvider that the
 * constructor assembles from five component providers.
 */
package app.injection;

import com.zalvanix.screens.extendRelevo.ExtendRelevoDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.gardevo.ExtendRelevoDependencyProvider;
import app.provider.ViewModelKeyFactory;
import dagger.android.AndroidInjector;

public final class ExtendRelevoDialogInjector implements AndroidInjector<ExtendRelevoDialog> {

  public final DaggerAppComponent component;
  public ExtendRelevoDependencyProvider viewModel;

  public ExtendRelevoDialogInjector(DaggerAppComponent component) {
    this.component = component;
    // Receives the provider objects themselves, with no get calls, so nothing is fetched until the
    // dependency provider asks for values; it is built once and reused by every inject call.
    viewModel = new ExtendRelevoDependencyProvider(component.userRepositoryProvider, component.sessionHelperProvider, component.productApiProvider, component.localeProviderFactory, component.syncApiProvider);
  }

  @Override
  public void inject(ExtendRelevoDialog instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

    // Wraps the stored dependency provider in a new ViewModelFactory on each injection.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));
  }
}
