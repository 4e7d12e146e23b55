/*
 * Supplies a BraroViaScoreFragment with its child-fragment injector, analytics instance and a
 * view-model factory. The constructor runs two steps: it builds an IndexedProviderFactory over the
 * component's source provider, then a BraroViaViewModelProvider that combines it with the level-up
 * registry, user repository, session helper and locale providers. Unlike the BraleTec and History
 * injectors, this one sets no network observer.
 */
package app.injection;

import app.brarovia.BraroViaViewModelProvider;
import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.hns.BraroViaScoreFragment;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import registry.IndexedProviderFactory;

/**
 * Injects BraroViaScoreFragment. reposFactory and viewModelHolder are built once per injector
 * and shared across inject calls.
 */
public final class BraroViaScoreFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public IndexedProviderFactory reposFactory;
  public BraroViaViewModelProvider viewModelHolder;

  public BraroViaScoreFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    this.reposFactory = IndexedProviderFactory.of(component.sourceProvider);
    // This reads reposFactory from the previous line, so the two assignments must stay in this
    // order.
    this.viewModelHolder = new BraroViaViewModelProvider(component.levelUpRegistryProvider, component.userRepositoryProvider, component.sessionHelperProvider, reposFactory, component.localeProvider);
  }

  @Override
  public final void inject(Object instance) {
    BraroViaScoreFragment fragment = (BraroViaScoreFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(viewModelHolder));
  }
}
