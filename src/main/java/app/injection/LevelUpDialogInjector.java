/*
 * Injects the level-up dialog with a child injector, analytics and a view-model factory. The
 * factory is built once from the level-up registry, user repository, session helper, a misc-API
 * helper and locale providers.
 */
package app.injection;

import com.zalvanix.screens.levelUpDialog.LevelUpDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import registry.IndexedProviderFactory;
import dagger.android.AndroidInjector;
import app.brarovia.BraroViaViewModelProvider;
import app.provider.ViewModelKeyFactory;

public final class LevelUpDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public BraroViaViewModelProvider levelUpViewModelFactory;

  public IndexedProviderFactory levelUpHelper;

  public LevelUpDialogInjector(DaggerAppComponent component) {
    this.component = component;
    // Built first because the next statement passes levelUpHelper as the fourth argument; in the
    // other order that argument would be null.
    this.levelUpHelper = IndexedProviderFactory.of(component.miscApiProvider);
    this.levelUpViewModelFactory = new BraroViaViewModelProvider(component.levelUpRegistryProvider, component.userRepositoryProvider, component.sessionHelperProvider, levelUpHelper, component.localeProvider);
  }

  @Override
  public void inject(Object instance) {
    final LevelUpDialog levelUpDialog = (LevelUpDialog) instance;
    levelUpDialog.childFragmentInjector = component.dispatchingAndroidInjector();
    levelUpDialog.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    // Each inject gives the dialog a new wrapper around that one factory.
    levelUpDialog.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(levelUpViewModelFactory));
  }
}
