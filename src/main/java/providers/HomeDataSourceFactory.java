/*
 * Builds either a HomeRepositoryImpl at index 0 or a MessagingViewModel at index 1, and the
 * constructor used fixes which. The RepositoryModule constructor sets 0. The three-provider
 * constructor sets 1 and stores a Provider of CoroutineDispatcher in module. The other two
 * providers change type with the index: CatalogApi and CatalogDao at 0, UserRepository and
 * VersionApi at 1. Each get() returns a new object.
 */
package providers;

import com.zalvanix.session.UserRepository;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import modules.repository.RepositoryModule;
import javax.inject.Provider;
import fcm.MessagingViewModel;
import fcm.VersionApi;
import app.network.api.CatalogApi;
import app.dashboard.HomeRepositoryImpl;
import app.domain.scan.CatalogDao;

public final class HomeDataSourceFactory implements Provider {
    public final int index;
    public final Provider remoteProvider;
    public final Provider localProvider;
    /**
     * Typed Object because it holds a RepositoryModule at index 0 and a Provider at index 1.
     */
    public final Object module;

    /**
     * Here the module is a provider that yields CoroutineDispatcher.
     */
    public HomeDataSourceFactory(Provider remoteProvider, Provider localProvider, Provider module) {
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
                    // The module is cast and then only checked for null, after both providers have
                    // been called.
                    RepositoryModule module = (RepositoryModule) this.module;
                    CatalogApi homeRemoteDataSource = (CatalogApi) remoteProvider.get();
                    CatalogDao homeLocalDataSource = (CatalogDao) localProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(homeRemoteDataSource, "homeRemoteDataSource");
                    Intrinsics.checkNotNullParameter(homeLocalDataSource, "homeLocalDataSource");
                    return new HomeRepositoryImpl(homeRemoteDataSource, homeLocalDataSource);
                }
            default:
                {
                    // No null checks here. All three values pass straight into the new view model.
                    UserRepository userAuthRepository = (UserRepository) remoteProvider.get();
                    VersionApi versionApi = (VersionApi) localProvider.get();
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) ((Provider) module).get();
                    return new MessagingViewModel(userAuthRepository, versionApi, dispatcher);
                }
        }
    }

    public HomeDataSourceFactory(RepositoryModule module, Provider remoteProvider, Provider localProvider) {
        this.index = 0;
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
    }
}
