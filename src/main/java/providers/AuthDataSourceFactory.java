/*
 * Builds either an AuthRepositoryImpl at index 0 or a HistoryViewModel at index 1, and the
 * constructor used fixes which one. The constructor taking a RepositoryModule sets 0; the one
 * taking three providers sets 1. The two provider fields yield different types at each index, so
 * their names fit only index 0. A new object is built on every get().
 */
package providers;

import com.zalvanix.session.UserRepository;

import java.util.Objects;

import api.ProductApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import modules.repository.RepositoryModule;
import app.history.HistoryViewModel;
import javax.inject.Provider;
import app.network.api.AuthApi2;
import app.dashboard.AuthRepositoryImpl;
import app.domain.scan.UserDataSource;

public final class AuthDataSourceFactory implements Provider {
    public final int index;
    public final Provider remoteProvider;
    public final Provider localProvider;
    /**
     * Holds a RepositoryModule at index 0 and a Provider of CoroutineDispatcher at index 1.
     */
    public final Object module;

    /**
     * Here the module is a provider that yields CoroutineDispatcher.
     */
    public AuthDataSourceFactory(Provider remoteProvider, Provider localProvider, Provider module) {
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
                    // Both providers are read and cast before the module's null check. A wrongly
                    // typed dependency therefore throws ClassCastException first.
                    AuthApi2 authRemoteDataSource = (AuthApi2) remoteProvider.get();
                    UserDataSource authLocalDataSource = (UserDataSource) localProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(authRemoteDataSource, "authRemoteDataSource");
                    Intrinsics.checkNotNullParameter(authLocalDataSource, "authLocalDataSource");
                    return new AuthRepositoryImpl(authRemoteDataSource, authLocalDataSource);
                }
            default:
                {
                    // At index 1, remoteProvider yields UserRepository and localProvider yields
                    // ProductApi. None of the three values is null-checked here.
                    UserRepository userAuthRepository = (UserRepository) remoteProvider.get();
                    ProductApi productApi = (ProductApi) localProvider.get();
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) ((Provider) module).get();
                    return new HistoryViewModel(userAuthRepository, productApi, dispatcher);
                }
        }
    }

    /**
     * Sets index 0. The module is stored as given and only null-checked when get() runs.
     */
    public AuthDataSourceFactory(RepositoryModule module, Provider remoteProvider, Provider localProvider) {
        this.index = 0;
        this.module = module;
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
    }
}
