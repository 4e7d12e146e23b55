/*
 * Injects the API-URL picking activity with the session helper, analytics and a view-model
 * factory; no child injector is set here. The main view-model provider is built once from eight
 * component providers, starting with the settings repository and pick-API-URL providers.
 */
package app.injection;

import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import devsettings.PickApiUrlActivity;
import app.main.MainViewModelProvider;
import app.provider.ViewModelKeyFactory;

public final class SettingsInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public MainViewModelProvider settingsViewModelFactory;

  public SettingsInjector(DaggerAppComponent component) {
    this.component = component;
    this.settingsViewModelFactory = new MainViewModelProvider(component.settingsRepositoryProvider, component.pickApiUrlProvider, component.userRepositoryProvider, component.authApiProvider, component.paymentsHolderProvider, component.notificationsCountProvider, component.levelUpRegistryProvider, component.localeProvider);
  }

  @Override
  public void inject(Object instance) {
    // The instance must be a PickApiUrlActivity; anything else fails this cast with
    // ClassCastException.
    final PickApiUrlActivity pickApiUrlActivity = (PickApiUrlActivity) instance;
    pickApiUrlActivity.sessionHelper = component.sessionHelperProvider.get();
    pickApiUrlActivity.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    pickApiUrlActivity.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(settingsViewModelFactory));
  }
}
