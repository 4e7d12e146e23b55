/*
 * Builds a dashboard remote data source from DashboardApi at index 0. At any other index it builds
 * a user local data source from AppDatabase's user DAO. The DataModule is only checked for null,
 * and each get() resolves the provider and returns a new object.
 */
package providers;

import com.zalvanix.data.network.DashboardApi;
import com.zalvanix.database.AppDatabase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import app.data.scan.UserLocalDataSourceImpl;
import app.data.DataModule;
import app.data.remote.DashboardRemoteDataSourceImpl;

public final class DashboardDataFactory implements Provider {
  public final int index;
  public final DataModule module;
  public final Provider provider;

  public DashboardDataFactory(DataModule module, Provider provider, int index) {
    this.index = index;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // Every index other than 0 takes the default branch. The provider must yield DashboardApi at 0
    // and AppDatabase everywhere else.
    switch (index) {
      case 0:
        {
          DataModule module = this.module;
          DashboardApi dashboardApi = (DashboardApi) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(dashboardApi, "dashboardApi");
          return new DashboardRemoteDataSourceImpl(dashboardApi);
        }
      default:
        {
          DataModule module = this.module;
          AppDatabase appDatabase = (AppDatabase) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
          return new UserLocalDataSourceImpl(appDatabase.userDao());
        }
    }
  }
}
