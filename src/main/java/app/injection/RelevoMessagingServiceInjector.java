/*
 * Gives RelevoMessagingService only a view-model factory. Its key is a HomeDataSourceFactory built
 * once from user repository, version API and notifications providers.
 */
package app.injection;

import com.zalvanix.fcm.RelevoMessagingService;
import com.zalvanix.utils.lifecycle.ViewModelFactory;
import app.provider.ViewModelKeyFactory;
import dagger.android.AndroidInjector;
import providers.HomeDataSourceFactory;

public final class RelevoMessagingServiceInjector implements AndroidInjector<RelevoMessagingService> {

  public HomeDataSourceFactory viewModel;

  /**
   * The component is read only here and not kept, so inject depends solely on viewModel.
   */
  public RelevoMessagingServiceInjector(DaggerAppComponent component) {
    viewModel = new HomeDataSourceFactory(component.userRepositoryProvider, component.versionApiProvider, component.notificationsProviderFactory);
  }

  @Override
  public void inject(RelevoMessagingService instance) {
    // Wraps the stored HomeDataSourceFactory in a new ViewModelFactory on each injection; no other
    // service fields are set.
    instance.viewModelFactory = new ViewModelFactory<>(ViewModelKeyFactory.create(viewModel));
  }
}
