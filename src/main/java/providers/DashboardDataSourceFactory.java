/*
 * Builds a new DashboardRepositoryImpl on each get() from a MiscApi remote source and an ItemDao
 * local source, both fetched from their providers at that moment. The RepositoryModule is kept
 * only to be checked for null.
 */
package providers;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import modules.repository.RepositoryModule;
import javax.inject.Provider;
import app.network.api.MiscApi;
import app.dashboard.DashboardRepositoryImpl;
import app.domain.scan.ItemDao;

public final class DashboardDataSourceFactory implements Provider {
    public final RepositoryModule module;
    public final Provider<MiscApi> remoteProvider;
    public final Provider<ItemDao> localProvider;

    public DashboardDataSourceFactory(RepositoryModule module, Provider<MiscApi> remoteProvider, Provider<ItemDao> localProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
    }

    @Override
    public final Object get() {
        RepositoryModule module = this.module;
        // Both providers are called before any check runs. A null module still triggers both
        // lookups before the NullPointerException.
        MiscApi dashboardRemoteDataSource = remoteProvider.get();
        ItemDao dashboardLocalDataSource = localProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(dashboardRemoteDataSource, "dashboardRemoteDataSource");
        Intrinsics.checkNotNullParameter(dashboardLocalDataSource, "dashboardLocalDataSource");
        return new DashboardRepositoryImpl(dashboardRemoteDataSource, dashboardLocalDataSource);
    }
}
