/*
 * At index 0 builds an AuthLocalDataSource holding seven DAOs taken from one AppDatabase. At any
 * other index it builds a HomeRemoteDataSourceImpl from HomeApi. The DataModule is only checked
 * for null, and each get() creates a new object.
 */
package providers;

import com.zalvanix.data.network.HomeApi;
import com.zalvanix.database.AppDatabase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import app.data.scan.AuthLocalDataSource;
import app.data.DataModule;
import app.data.remote.HomeRemoteDataSourceImpl;

public final class RestaurantDataFactory implements Provider {
  public final int index;
  public final DataModule module;
  public final Provider provider;

  public RestaurantDataFactory(DataModule module, Provider provider, int index) {
    this.index = index;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0:
        {
          DataModule module = this.module;
          AppDatabase appDatabase = (AppDatabase) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
          // The argument order must match the AuthLocalDataSource constructor. Every DAO getter is
          // called again on each get().
          return new AuthLocalDataSource(
                  appDatabase.restaurantsDao(),
                  appDatabase.citiesDao(),
                  appDatabase.productsDao(),
                  appDatabase.offlineProductsDao(),
                  appDatabase.obreRelDao(),
                  appDatabase.tagsDao(),
                  appDatabase.userDao()
          );
        }
      default:
        {
          DataModule module = this.module;
          HomeApi homeApi = (HomeApi) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(homeApi, "homeApi");
          return new HomeRemoteDataSourceImpl(homeApi);
        }
    }
  }
}
