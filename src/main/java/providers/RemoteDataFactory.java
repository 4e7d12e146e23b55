/*
 * Builds one of three objects by index, fresh on each get(). Index 1 assembles an OkHttpClient
 * with an auth interceptor, a logging interceptor, and read and write timeouts from TimeoutChecks.
 * It then hands that client and the URL registry to the ActivityHelper, which makes the REST
 * client. The other indexes pair two dependencies into a remote data source or a repository. The
 * module is only checked for null, except at index 1, where it builds the result.
 */
package providers;

import com.zalvanix.data.network.ContactUsApi;
import com.zalvanix.data.network.ProfileApi;
import com.zalvanix.session.UserRepository;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import modules.repository.RepositoryModule;
import helper.ActivityHelper;
import javax.inject.Provider;
import logging.LoggingInterceptor;
import app.data.DataModule;
import app.registry.PickApiUrlRegistry;
import app.data.remote.ProfileRemoteDataSourceImpl;
import app.network.api.RelevoApi;
import app.dashboard.InventoryRepositoryImpl;
import app.domain.scan.ProductDao;
import timeouts.TimeoutChecks;

/**
 * Index 0 gives ProfileRemoteDataSourceImpl, 1 gives a RestClient built through the module, and
 * any other value gives InventoryRepositoryImpl. The order of firstProvider and secondProvider
 * matters, because each case casts them to different types.
 */
public final class RemoteDataFactory implements Provider {
  public final int index;
  public final Object module;
  public final Provider firstProvider;
  public final Provider secondProvider;

  public RemoteDataFactory(Object module, Provider firstProvider, Provider secondProvider, int index) {
    this.index = index;
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0:
        {
          DataModule module = (DataModule) this.module;
          // Both providers are read before the module check. A wrong type throws
          // ClassCastException at the cast.
          ContactUsApi contactUsApi = (ContactUsApi) firstProvider.get();
          ProfileApi profileApi = (ProfileApi) secondProvider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(contactUsApi, "contactUsApi");
          Intrinsics.checkNotNullParameter(profileApi, "profileApi");
          return new ProfileRemoteDataSourceImpl(contactUsApi, profileApi);
        }
      case 1:
        {
          ActivityHelper module = (ActivityHelper) this.module;
          PickApiUrlRegistry pickApiUrlRegistry = (PickApiUrlRegistry) firstProvider.get();
          UserRepository iUserRepository = (UserRepository) secondProvider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(pickApiUrlRegistry, "pickApiUrlRegistry");
          Intrinsics.checkNotNullParameter(iUserRepository, "userRepository");

          // A new OkHttpClient is built on every get() for index 1. The auth interceptor wraps the
          // user repository supplied here.
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          // Added before the logging interceptor. OkHttp runs application interceptors in the
          // order they were added, so logging sees each request after the auth interceptor has
          // passed it on.
          AuthInterceptor authInterceptor = new AuthInterceptor(iUserRepository);

          clientBuilder.interceptors().add(authInterceptor);

          TimeUnit timeUnit = TimeUnit.SECONDS;
          Intrinsics.checkNotNullParameter(timeUnit, "unit");

          // TimeoutChecks.checkDuration() is called once per timeout, and each result is taken as
          // milliseconds.
          clientBuilder.readTimeout(TimeoutChecks.checkDuration(), TimeUnit.MILLISECONDS);
          clientBuilder.writeTimeout(TimeoutChecks.checkDuration(), TimeUnit.MILLISECONDS);

          LoggingInterceptor loggingInterceptor = new LoggingInterceptor(null, 1, null);
          loggingInterceptor.level = 1;
          clientBuilder.interceptors().add(loggingInterceptor);

          OkHttpClient client = clientBuilder.build();

          // The returned value is whatever createRestClient builds from the registry and this
          // client. The factory keeps no reference to the client.
          return module.createRestClient(pickApiUrlRegistry, client);
        }
      default:
        {
          // At the default index the remote source comes from firstProvider and the local one from
          // secondProvider.
          RepositoryModule module = (RepositoryModule) this.module;
          RelevoApi inventoryRemoteDataSource = (RelevoApi) firstProvider.get();
          ProductDao inventoryLocalDataSource = (ProductDao) secondProvider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(inventoryRemoteDataSource, "inventoryRemoteDataSource");
          Intrinsics.checkNotNullParameter(inventoryLocalDataSource, "inventoryLocalDataSource");
          return new InventoryRepositoryImpl(inventoryRemoteDataSource, inventoryLocalDataSource);
        }
    }
  }
}
