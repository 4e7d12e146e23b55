/*
 * Injects the delete-account dialog with a child injector, analytics and a view-model factory. The
 * factory is the profile view-model factory, built once in the constructor.
 */
package app.injection;

import com.zalvanix.screens.deleteAccount.DeleteAccountDialog;
import com.zalvanix.screens.profile.ProfileViewModelFactory;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;
import app.provider.ViewModelKeyFactory;

public final class DeleteAccountDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;

  public ProfileViewModelFactory deleteAccountViewModelFactory;

  public DeleteAccountDialogInjector(DaggerAppComponent component) {
    this.component = component;
    // The six providers go in positional order: user repository, session helper, user API, main
    // navigator, locale and payments holder. This one instance is wrapped anew on each inject.
    this.deleteAccountViewModelFactory = new ProfileViewModelFactory(component.userRepositoryProvider, component.sessionHelperProvider, component.userApiProvider, component.mainNavigatorProvider, component.localeProvider, component.paymentsHolderProvider);
  }

  @Override
  public void inject(Object instance) {
    final DeleteAccountDialog deleteAccountDialog = (DeleteAccountDialog) instance;
    deleteAccountDialog.childFragmentInjector = component.dispatchingAndroidInjector();
    deleteAccountDialog.firebaseAnalytics = component.firebaseAnalyticsProvider.get();
    deleteAccountDialog.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.wrap(deleteAccountViewModelFactory));
  }
}
