/*
 * Supplies one of five objects by index, each made fresh on every get(): a helper built from a
 * Context, the Room database, a view model, or one of two Retrofit-generated APIs. Only the
 * two-provider constructor sets index 2, and there the module is a Provider. In every other branch
 * the module must be an ActivityHelper, which is only checked for null. Each branch reads its
 * provider before checking the module.
 */
package providers;

import android.content.Context;

import com.zalvanix.database.AppDatabase;
import com.zalvanix.screens.more.MoreApi;

import java.util.Objects;

import forgotpassword.ForgotPasswordViewModel;
import api.AuthApi2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import helper.ActivityHelper;
import javax.inject.Provider;
import retrofit2.Retrofit;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.brarovia.BraroViaApi;

/**
 * The index picks the product: 0 AppUtils, 1 AppDatabase, 2 ForgotPasswordViewModel, 3 BraroViaApi, and any
 * other value MoreApi. For index 2 the module is a provider, not an ActivityHelper.
 */
public final class DatabaseProviderFactory implements Provider {
    public final int index;
    public final Provider provider;
    public final Object module;

    /**
     * Accepts any index. Passing 2 here means the module must be a Provider of
     * CoroutineDispatcher, as with the other constructor.
     */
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
                    // Opens the database file named "relevo-db". Each get() at this index builds a
                    // new AppDatabase object over that file.
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "relevo-db");
                    // When no migration exists for a schema version change, Room drops and
                    // recreates the tables instead of failing, so stored rows are lost on such an
                    // upgrade.
                    builder.fallbackToDestructiveMigration();
                    // Lets queries run on the main thread, where Room would otherwise throw
                    // IllegalStateException.
                    builder.allowMainThreadQueries();
                    return builder.build();
                }
            case 2:
                {
                    AuthApi2 accountApi = (AuthApi2) provider.get();
                    // In this case the module field holds the CoroutineDispatcher provider, so it
                    // is cast to Provider rather than ActivityHelper.
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) ((Provider) module).get();
                    return new ForgotPasswordViewModel(accountApi, dispatcher);
                }
            case 3:
                {
                    ActivityHelper module = (ActivityHelper) this.module;
                    Retrofit retrofit = (Retrofit) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Retrofit generates the implementation. The check below turns a null into a
                    // NullPointerException with its message.
                    BraroViaApi mainApi = retrofit.create(BraroViaApi.class);
                    Objects.requireNonNull(mainApi, "Cannot return null from a non-@Nullable @Provides method");
                    return mainApi;
                }
            default:
                {
                    ActivityHelper module = (ActivityHelper) this.module;
                    Retrofit retrofit = (Retrofit) provider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Same steps as index 3, but producing MoreApi from the same Retrofit
                    // instance.
                    MoreApi moreApi = retrofit.create(MoreApi.class);
                    Objects.requireNonNull(moreApi, "Cannot return null from a non-@Nullable @Provides method");
                    return moreApi;
                }
        }
    }

    /**
     * Fixes index 2. The provider yields AuthApi2 and the module yields CoroutineDispatcher.
     */
    public DatabaseProviderFactory(Provider provider, Provider module) {
        this.index = 2;
        this.provider = provider;
        this.module = module;
    }
}
