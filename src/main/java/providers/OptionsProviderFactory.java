/*
 * Supplies one of three objects by index and builds each one anew on every get(). The module field
 * changes type with the index: a DataModule at 0, a RepositoryModule at 1, and a Provider of
 * CoroutineDispatcher at 2. Only the three-provider constructor sets up index 2. At the first two
 * indexes the module is only checked for null, after both providers have been read. Index 0 is the
 * only branch that gathers several DAOs and the app's assets into one object.
 */
package providers;

import android.content.Context;
import android.content.res.AssetManager;

import com.zalvanix.database.AppDatabase;
import com.zalvanix.database.daos.ObreRelDao;
import com.zalvanix.database.daos.OfflineProductsDao;
import com.zalvanix.database.daos.ProductsDao;
import com.zalvanix.session.UserRepository;

import java.util.Objects;

import api.UserApi;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import modules.repository.RepositoryModule;
import javax.inject.Provider;
import app.data.scan.ScanLocalDataSourceImpl;
import app.data.DataModule;
import contactus.ContactUsViewModel;
import app.network.api.ProfileApi2;
import app.dashboard.OptionsRepositoryImpl;
import app.domain.scan.UserProfileDao;

/**
 * Index 0 gives ScanLocalDataSourceImpl, 1 gives OptionsRepositoryImpl, and any other value gives
 * ContactUsViewModel. The provider field names fit only index 0. At index 1 they yield
 * ProfileApi2 and UserProfileDao, and at index 2 they yield UserRepository and UserApi.
 */
public final class OptionsProviderFactory implements Provider {
    public final int index;
    public final Object module;
    public final Provider databaseProvider;
    public final Provider contextProvider;

    /**
     * Accepts any index. The module and both providers must have the types that the chosen branch
     * casts them to.
     */
    public OptionsProviderFactory(Object module, Provider databaseProvider, Provider contextProvider, int index) {
        this.index = index;
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                {
                    DataModule module = (DataModule) this.module;
                    AppDatabase appDatabase = (AppDatabase) databaseProvider.get();
                    Context context = (Context) contextProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
                    Intrinsics.checkNotNullParameter(context, "context");
                    // All three DAOs come from the single AppDatabase instance obtained above.
                    ObreRelDao obreRelDao = appDatabase.obreRelDao();
                    ProductsDao productsDao = appDatabase.productsDao();
                    OfflineProductsDao offlineProductsDao = appDatabase.offlineProductsDao();
                    // The AssetManager is taken from the context. The next check throws if it is
                    // null.
                    AssetManager assets = context.getAssets();
                    Intrinsics.checkNotNullExpressionValue(assets, "context.assets");
                    return new ScanLocalDataSourceImpl(
                            obreRelDao,
                            productsDao,
                            offlineProductsDao,
                            assets
                    );
                }
            case 1:
                {
                    // The casts run before the checks, so a module or provider of the wrong type
                    // fails with ClassCastException rather than at a null check.
                    RepositoryModule module = (RepositoryModule) this.module;
                    ProfileApi2 optionsRemoteDataSource = (ProfileApi2) databaseProvider.get();
                    UserProfileDao optionsLocalDataSource = (UserProfileDao) contextProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(optionsRemoteDataSource, "optionsRemoteDataSource");
                    Intrinsics.checkNotNullParameter(optionsLocalDataSource, "optionsLocalDataSource");
                    return new OptionsRepositoryImpl(optionsRemoteDataSource, optionsLocalDataSource);
                }
            default:
                {
                    // No null checks run in this branch, and each call returns a new view model.
                    UserRepository userRepository = (UserRepository) databaseProvider.get();
                    UserApi userApi = (UserApi) contextProvider.get();
                    // Only at index 2 is the module a provider. It yields the CoroutineDispatcher.
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) ((Provider) module).get();
                    return new ContactUsViewModel(userRepository, userApi, dispatcher);
                }
        }
    }

    /**
     * Sets index 2. The parameter order differs from the other constructor: the module comes last.
     */
    public OptionsProviderFactory(Provider databaseProvider, Provider contextProvider, Provider module) {
        this.index = 2;
        this.databaseProvider = databaseProvider;
        this.contextProvider = contextProvider;
        this.module = module;
    }
}
