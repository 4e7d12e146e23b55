package providers;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import payments.PaymentsApi;
import payments.PaymentsDataSource;
import app.config.ConfigModule;

/**
 * Index 0 returns the shared CoroutineDispatcher. Any other index builds a new PaymentsDataSource on
 * every call.
 */
public final class LocaleProviderFactory implements Provider {

  public final int index;
  public final Object module;

  @Override
  public final Object get() {
    switch (index) {
      case 0:
        {
          // At index 0 the module must be a ConfigModule. It is only checked for null.
          Objects.requireNonNull((ConfigModule) module);
          CoroutineDispatcher i18nDataSource = SharedInstances.i18nDataSource;
          Objects.requireNonNull(i18nDataSource, "Cannot return null from a non-@Nullable @Provides method");
          return i18nDataSource;
        }
      default:
        {
          PaymentsApi api = (PaymentsApi) ((Provider) module).get();
          return new PaymentsDataSource(api);
        }
    }
  }

  public LocaleProviderFactory(Object module, int index) {
    this.index = index;
    this.module = module;
  }

  /**
   * Fixes index 1. The module field holds the PaymentsApi provider.
   */
  public static LocaleProviderFactory of(Provider paymentsApiProvider) {
    return new LocaleProviderFactory(paymentsApiProvider, 1);
  }
}
