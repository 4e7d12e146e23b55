package providers;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import com.zalvanix.screens.notifications.NotificationsApi;
import com.zalvanix.screens.notifications.NotificationsDataSource;
import javax.inject.Provider;
import app.config.ConfigModule;

/**
 * Index 0 returns the shared CoroutineDispatcher. Any other index builds a new NotificationsDataSource on every
 * call.
 */
public final class NotificationsProviderFactory implements Provider {

  public final int index;
  public final Object module;

  @Override
  public final Object get() {
    switch (index) {
      case 0:
        {
          // At index 0 the module must be a ConfigModule, or the cast throws. It is only checked
          // for null.
          Objects.requireNonNull((ConfigModule) module);
          CoroutineDispatcher bgTask = SharedInstances.bgTask;
          Objects.requireNonNull(bgTask, "Cannot return null from a non-@Nullable @Provides method");
          return bgTask;
        }
      default:
        {
          NotificationsApi api = (NotificationsApi) ((Provider) module).get();
          return new NotificationsDataSource(api);
        }
    }
  }

  public NotificationsProviderFactory(Object module, int index) {
    this.index = index;
    this.module = module;
  }

  /**
   * Fixes index 1. The module field holds the NotificationsApi provider.
   */
  public static NotificationsProviderFactory of(Provider notificationsApiProvider) {
    return new NotificationsProviderFactory(notificationsApiProvider, 1);
  }
}
