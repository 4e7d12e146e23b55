package providers;

import android.content.Context;

import com.zalvanix.database.AppDatabase;
import com.zalvanix.screens.more.MoreApi;

import java.util.Objects;

import account.AccountViewModel;
import api.AccountApi;
import kotlin.jvm.internal.Intrinsics;
import common.ListViewDispatcher;
import helper.ActivityHelper;
import javax.inject.Provider;
import net.RestClient;
import persistence.BaseDatabase;
import persistence.Databases;
import service.MainApi;

/**
 * The index picks the product: 0 AppUtils, 1 AppDatabase, 2 AccountViewModel, 3 MainApi, and any
 * other value MoreApi. For index 2 the module is a provider, not an ActivityHelper.
 */
public final class DatabaseProviderFactory implements Provider {
    public final int index;
    public final Provider provider;
    public final Object module;

    public DatabaseProviderFactory(Object module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                {
                    ActivityHelper module = (ActivityHelper) this.module;
                    Context context = (Context) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    return new AppUtils(context);
                }
            case 1:
                {
                    ActivityHelper module = (ActivityHelper) this.module;
                    Context context = (Context) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    BaseDatabase.Builder builder = Databases.builder(context, AppDatabase.class, "relevo-db");
                    // Both flags are set on the builder before build() reads it. Setting them
                    // after build() would not affect the returned database.
                    builder.requireMigration = false;
                    builder.allowMainThreadQueries = true;
                    return (AppDatabase) builder.build();
                }
            case 2:
                {
                    AccountApi accountApi = (AccountApi) provider.get();
                    // In this case the module field holds the ListViewDispatcher provider, so it
                    // is cast to Provider rather than ActivityHelper.
                    ListViewDispatcher dispatcher = (ListViewDispatcher) ((Provider) module).get();
                    return new AccountViewModel(accountApi, dispatcher);
                }
            case 3:
                {
                    ActivityHelper module = (ActivityHelper) this.module;
                    RestClient retrofit = (RestClient) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    MainApi mainApi = retrofit.create(MainApi.class);
                    Objects.requireNonNull(mainApi, "Cannot return null from a non-@Nullable @Provides method");
                    return mainApi;
                }
            default:
                {
                    ActivityHelper module = (ActivityHelper) this.module;
                    RestClient retrofit = (RestClient) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    MoreApi moreApi = retrofit.create(MoreApi.class);
                    Objects.requireNonNull(moreApi, "Cannot return null from a non-@Nullable @Provides method");
                    return moreApi;
                }
        }
    }

    /**
     * Fixes index 2. The provider yields AccountApi and the module yields ListViewDispatcher.
     */
    public DatabaseProviderFactory(Provider provider, Provider module) {
        this.index = 2;
        this.provider = provider;
        this.module = module;
    }
}
