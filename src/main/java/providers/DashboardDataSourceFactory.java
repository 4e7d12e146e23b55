package providers;

import java.util.Objects;

import checks.NullChecks;
import common.RepositoryModule;
import inject.InstanceProvider;
import app.network.api.MiscApi;
import app.dashboard.DashboardRepositoryImpl;
import app.domain.scan.ItemDao;

/**
 * Builds one product, a new DashboardRepositoryImpl on every call. The typed providers need no
 * casts.
 */
public final class DashboardDataSourceFactory implements InstanceProvider {
    public final RepositoryModule module;
    public final InstanceProvider<MiscApi> remoteProvider;
    public final InstanceProvider<ItemDao> localProvider;

    public DashboardDataSourceFactory(RepositoryModule module, InstanceProvider<MiscApi> remoteProvider, InstanceProvider<ItemDao> localProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
    }

    @Override
    public final Object get() {
        RepositoryModule module = this.module;
        // Both providers are resolved before any check, so an error in either one comes before the
        // module null check.
        MiscApi dashboardRemoteDataSource = remoteProvider.get();
        ItemDao dashboardLocalDataSource = localProvider.get();
        Objects.requireNonNull(module);
        NullChecks.checkNotNullParameter(dashboardRemoteDataSource, "dashboardRemoteDataSource");
        NullChecks.checkNotNullParameter(dashboardLocalDataSource, "dashboardLocalDataSource");
        return new DashboardRepositoryImpl(dashboardRemoteDataSource, dashboardLocalDataSource);
    }
}
