/*
 * Injects a SelectMetaCategoryDialog. Its view-model provider is a
 * SelectMetaCategoryViewModelProvider built in the constructor from just the sync API and user
 * repository providers. It is held for the injector's lifetime and wrapped in a new
 * ViewModelFactory on every inject call, after the child injector and analytics are set.
 */
package app.injection;

import app.obrerel.select.SelectMetaCategoryViewModelProvider;
import app.provider.ViewModelKeyFactory;
import com.zalvanix.screens.obreRel.SelectMetaCategoryDialog;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import dagger.android.AndroidInjector;

public final class SelectMetaCategoryDialogInjector implements AndroidInjector {
  public final DaggerAppComponent component;
  public SelectMetaCategoryViewModelProvider metaCategoryViewModel;

  public SelectMetaCategoryDialogInjector(DaggerAppComponent component) {
    this.component = component;
    this.metaCategoryViewModel = new SelectMetaCategoryViewModelProvider(component.syncApiProvider, component.userRepositoryProvider);
  }

  @Override
  public final void inject(Object instance) {
    SelectMetaCategoryDialog dialog = (SelectMetaCategoryDialog) instance;
    dialog.childFragmentInjector = this.component.dispatchingAndroidInjector();
    dialog.firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
    dialog.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.of(metaCategoryViewModel));
  }
}
