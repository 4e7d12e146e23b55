package providers;

import com.zalvanix.session.UserRepository;

import java.util.Objects;

import checks.NullChecks;
import common.ListViewDispatcher;
import common.RepositoryModule;
import inject.InstanceProvider;
import fcm.MessagingViewModel;
import fcm.VersionApi;
import app.network.api.CatalogApi;
import app.dashboard.HomeRepositoryImpl;
import app.domain.scan.CatalogDao;

/**
 * The constructor used fixes the index. The all-provider form gives 1 (MessagingViewModel), and
 * the RepositoryModule-first form gives 0 (HomeRepositoryImpl).
 */
public final class HomeDataSourceFactory implements InstanceProvider {
    public final int index;
    public final InstanceProvider remoteProvider;
    public final InstanceProvider localProvider;
    public final Object module;

    /**
     * Here the module is a provider that yields ListViewDispatcher.
     */
    public HomeDataSourceFactory(InstanceProvider remoteProvider, InstanceProvider localProvider, InstanceProvider module) {
        this.index = 1;
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                {
                    RepositoryModule module = (RepositoryModule) this.module;
                    CatalogApi homeRemoteDataSource = (CatalogApi) remoteProvider.get();
                    CatalogDao homeLocalDataSource = (CatalogDao) localProvider.get();
                    Objects.requireNonNull(module);
                    NullChecks.checkNotNullParameter(homeRemoteDataSource, "homeRemoteDataSource");
                    NullChecks.checkNotNullParameter(homeLocalDataSource, "homeLocalDataSource");
                    return new HomeRepositoryImpl(homeRemoteDataSource, homeLocalDataSource);
                }
            default:
                {
                    // The field names fit only index 0. In this case remoteProvider yields
                    // UserRepository and localProvider yields VersionApi.
                    UserRepository userAuthRepository = (UserRepository) remoteProvider.get();
                    VersionApi versionApi = (VersionApi) localProvider.get();
                    ListViewDispatcher dispatcher = (ListViewDispatcher) ((InstanceProvider) module).get();
                    return new MessagingViewModel(userAuthRepository, versionApi, dispatcher);
                }
        }
    }

    /**
     * Fixes index 0. The module is a RepositoryModule, which is only checked for null.
     */
    public HomeDataSourceFactory(RepositoryModule module, InstanceProvider remoteProvider, InstanceProvider localProvider) {
        this.index = 0;
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
    }
}
