/*
 * Injects a ProfileFragment with a child-fragment injector, analytics, a helper, the network
 * observer and a view-model factory. The factory's key is a ProfileViewModelFactory that the
 * constructor builds once from six component providers.
 */
package app.injection;

import com.zalvanix.screens.profile.ProfileFragment;
import com.zalvanix.screens.profile.ProfileViewModelFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.provider.ViewModelKeyFactory;
import dagger.android.AndroidInjector;

public final class ProfileFragmentInjector implements AndroidInjector<ProfileFragment> {

  public final DaggerAppComponent component;
  public ProfileViewModelFactory viewModel;

  public ProfileFragmentInjector(DaggerAppComponent component) {
    this.component = component;
    // Receives provider objects only, with no get calls, and is reused by every inject call on
    // this injector.
    viewModel = new ProfileViewModelFactory(component.userRepositoryProvider, component.sessionHelperProvider, component.userApiProvider, component.mainNavigatorRegistryProvider, component.localeProviderFactory, component.paymentsHolderRegistryProvider);
  }

  @Override
  public void inject(ProfileFragment instance) {
    instance.childFragmentInjector = component.dispatchingAndroidInjector();

    instance.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

    // The layoutHelper field is filled from sessionHelperProvider, the same source other injectors
    // use for sessionHelper.
    instance.layoutHelper = component.sessionHelperProvider.get();

    instance.networkObserver = component.networkObserverProvider.get();

    // A fresh ViewModelFactory wraps the single stored ProfileViewModelFactory on each injection.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));
  }
}
