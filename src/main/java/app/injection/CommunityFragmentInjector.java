/*
 * Wires a CommunityFragment. The constructor builds an IndexedProviderFactory from the component's
 * source provider and passes it to BraroViaViewModelProvider along with the level-up registry,
 * user repository, session helper and locale providers. Each inject call sets the child-fragment
 * injector and analytics, then wraps the stored provider in a fresh ViewModelFactory.
 */
package app.injection;

import app.brarovia.BraroViaViewModelProvider;
import app.provider.ViewModelKeyFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import community.CommunityFragment;
import dagger.android.AndroidInjector;
import registry.IndexedProviderFactory;

/**
 * Injects CommunityFragment with the same view-model wiring as BraroViaScoreFragmentInjector,
 * but with its own instances.
 */
public final class CommunityFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public IndexedProviderFactory reposFactory;
  public BraroViaViewModelProvider viewModelHolder;

  public CommunityFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    this.reposFactory = IndexedProviderFactory.of(component.sourceProvider);
    // reposFactory must already be set; if these two lines were swapped, this call would receive
    // null.
    this.viewModelHolder = new BraroViaViewModelProvider(component.levelUpRegistryProvider, component.userRepositoryProvider, component.sessionHelperProvider, reposFactory, component.localeProvider);
  }

  @Override
  public final void inject(Object instance) {
    CommunityFragment fragment = (CommunityFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(viewModelHolder));
  }
}
