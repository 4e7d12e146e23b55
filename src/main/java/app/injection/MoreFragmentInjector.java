/*
 * Builds the More screen's view-model provider once and injects it into each MoreFragment,
 * together with the session helper, network observer, analytics and child injector. The
 * constructor creates two intermediate factories: an IndexedProviderFactory over the more-API
 * provider and a LocaleProviderFactory over the locale source provider. It passes both, among ten
 * arguments, into MoreViewModelFactory.
 */
package app.injection;

import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.more.MoreFragment;
import com.zalvanix.screens.more.MoreViewModelFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import providers.LocaleProviderFactory;
import registry.IndexedProviderFactory;

public final class MoreFragmentInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public IndexedProviderFactory reposFactory;
  public LocaleProviderFactory userRepoProvider;
  public MoreViewModelFactory viewModelFactoryHolder;

  public MoreFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // This uses the constructor directly, unlike the other injectors here, which call
    // IndexedProviderFactory.of with a single provider.
    this.reposFactory = new IndexedProviderFactory(component.moreApiProvider, 2);
    this.userRepoProvider = LocaleProviderFactory.of(component.localeSourceProvider);
    // This must come after both factories above are assigned, since it reads them.
    this.viewModelFactoryHolder = new MoreViewModelFactory(component.notificationsCountRegistryProvider, reposFactory, component.userRepositoryProvider, component.mainNavigatorRegistryProvider, component.userApiProvider, userRepoProvider, component.paymentsHolderRegistryProvider, component.openMyQrCodeDialogRegistryProvider, component.localeProvider, component.navigationRegistryProvider);
  }

  @Override
  public final void inject(Object instance) {
    MoreFragment fragment = (MoreFragment) instance;
    fragment.childFragmentInjector = this.component.dispatchingAndroidInjector();
    fragment.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    fragment.sessionHelper = this.component.sessionHelperProvider.get();
    fragment.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(viewModelFactoryHolder));
    fragment.networkObserver = this.component.networkObserverProvider.get();
  }
}
