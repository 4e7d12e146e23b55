/*
 * Fills the dependency fields of a BraleTecFragment from the shared DaggerAppComponent. The
 * constructor builds an IndexedProviderFactory over the component's source provider and passes it,
 * with the user repository and locale providers, into SignUpTermsViewModelProvider. inject wraps
 * that provider in a new ViewModelFactory and takes analytics and the network observer from
 * component providers.
 */
package app.injection;

import app.braletec.SignUpTermsViewModelProvider;
import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.braleTec.BraleTecFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import registry.IndexedProviderFactory;

/**
 * Injects a BraleTecFragment. Its view-model provider is built once and reused for every inject
 * call.
 */
public final class BraleTecFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public IndexedProviderFactory reposFactory;
  public SignUpTermsViewModelProvider awardsViewModel;

  public BraleTecFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    this.reposFactory = IndexedProviderFactory.of(component.sourceProvider);
    // reposFactory must be assigned before this line because it is passed in here.
    this.awardsViewModel = new SignUpTermsViewModelProvider(component.userRepositoryProvider, reposFactory, component.localeProvider, 0);
  }

  @Override
  public final void inject(Object instance) {
    BraleTecFragment fragment = (BraleTecFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(awardsViewModel));
    fragment.networkObserver = this.component.networkObserverProvider.get();
  }
}
