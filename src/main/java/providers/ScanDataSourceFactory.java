package providers;

import java.util.Objects;

import checks.NullChecks;
import common.RepositoryModule;
import inject.InstanceProvider;
import app.network.api.InventoryApi2;
import app.dashboard.ScanRepositoryImpl;
import app.domain.scan.OfflineProductDao;
import work.WorkScheduler;

/**
 * Builds a new ScanRepositoryImpl on every call. The typed providers need no casts.
 */
public final class ScanDataSourceFactory implements InstanceProvider {

    public final RepositoryModule module;
    public final InstanceProvider<InventoryApi2> remoteProvider;
    public final InstanceProvider<OfflineProductDao> localProvider;
    public final InstanceProvider<WorkScheduler> workProvider;

    public ScanDataSourceFactory(RepositoryModule module, InstanceProvider<InventoryApi2> remoteProvider, InstanceProvider<OfflineProductDao> localProvider, InstanceProvider<WorkScheduler> workProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
        this.workProvider = workProvider;
    }

    @Override
    public final Object get() {
        RepositoryModule module = this.module;
        InventoryApi2 scanRemoteDataSource = remoteProvider.get();
        OfflineProductDao scanLocalDataSource = localProvider.get();
        // All three providers are resolved before any check. The checks then run in
        // constructor-argument order, each naming its parameter.
        WorkScheduler workManager = workProvider.get();
        Objects.requireNonNull(module);
        NullChecks.checkNotNullParameter(scanRemoteDataSource, "scanRemoteDataSource");
        NullChecks.checkNotNullParameter(scanLocalDataSource, "scanLocalDataSource");
        NullChecks.checkNotNullParameter(workManager, "workManager");
        return new ScanRepositoryImpl(scanRemoteDataSource, scanLocalDataSource, workManager);
    }
}
