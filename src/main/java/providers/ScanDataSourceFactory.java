/*
 * Builds a new ScanRepositoryImpl on each get() from three dependencies fetched at that moment: an
 * InventoryApi2 remote source, an OfflineProductDao local source and the WorkManager. The
 * RepositoryModule is only checked for null.
 */
package providers;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import modules.repository.RepositoryModule;
import javax.inject.Provider;
import app.network.api.InventoryApi2;
import app.dashboard.ScanRepositoryImpl;
import app.domain.scan.OfflineProductDao;
import androidx.work.WorkManager;

public final class ScanDataSourceFactory implements Provider {

    public final RepositoryModule module;
    public final Provider<InventoryApi2> remoteProvider;
    public final Provider<OfflineProductDao> localProvider;
    public final Provider<WorkManager> workProvider;

    public ScanDataSourceFactory(RepositoryModule module, Provider<InventoryApi2> remoteProvider, Provider<OfflineProductDao> localProvider, Provider<WorkManager> workProvider) {
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
        this.workProvider = workProvider;
    }

    @Override
    public final Object get() {
        RepositoryModule module = this.module;
        // All three providers are called before any check, so each lookup happens even when the
        // module is null. Each value is then checked, and a null throws with its parameter name.
        InventoryApi2 scanRemoteDataSource = remoteProvider.get();
        OfflineProductDao scanLocalDataSource = localProvider.get();
        WorkManager workManager = workProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(scanRemoteDataSource, "scanRemoteDataSource");
        Intrinsics.checkNotNullParameter(scanLocalDataSource, "scanLocalDataSource");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        return new ScanRepositoryImpl(scanRemoteDataSource, scanLocalDataSource, workManager);
    }
}
