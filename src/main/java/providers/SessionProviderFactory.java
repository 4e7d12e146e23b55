/*
 * Supplies one of four objects by index: a repository built from three AppDatabase DAOs, the
 * default SharedPreferences for a Context, a Retrofit-generated NotificationsApi, or a view model.
 * Index 3 comes from the two-provider constructor, which puts a Provider of TermsService in
 * module. The other indexes expect a DataModule, PreferencesModule or ServicesModule in module.
 * Each get() resolves the provider anew.
 */
package providers;

import android.content.Context;

import com.zalvanix.database.AppDatabase;
import com.zalvanix.session.UserRepository;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.zalvanix.screens.notifications.NotificationsApi;
import com.zalvanix.screens.outsideTerms.OutsideTermsViewModel;
import com.zalvanix.screens.signupTerms.TermsService;
import javax.inject.Provider;
import app.preferences.PreferencesModule;
import modules.services.ServicesModule;
import app.data.scan.RelevoRepository;
import app.data.DataModule;
import retrofit2.Retrofit;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Index 0 gives RelevoRepository, 1 gives SharedPreferences, 2 gives NotificationsApi, and
 * any other value gives a new OutsideTermsViewModel. The module's type differs per index.
 */
public final class SessionProviderFactory implements Provider {
  public final int index;
  public final Provider provider;
  public final Object module;

  /**
   * Accepts any index. A value above 2 lands in the view-model branch, which then needs module to
   * be a Provider.
   */
  public SessionProviderFactory(
          Object module,
          Provider provider,
          int index
  ) {
    this.index = index;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0:
        {
          DataModule module = (DataModule) this.module;
          AppDatabase appDatabase = (AppDatabase) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
          // A new repository over the same database's DAOs is returned on each call.
          return new RelevoRepository(appDatabase.restaurantsDao(),
                  appDatabase.tagsDao(), appDatabase.citiesDao());
        }
      case 1:
        {
          // For indexes 1 and 2 the module is only checked for null.
          PreferencesModule module = (PreferencesModule) this.module;
          Context context = (Context) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(context, "context");

          // PreferenceManager returns the app's default preferences file for the context, so
          // repeated calls read and write the same stored values.
          SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(context);
          Intrinsics.checkNotNullExpressionValue(preferenceManager, "getInstance(context)");
          return preferenceManager;
        }
      case 2:
        {
          ServicesModule module = (ServicesModule) this.module;
          Retrofit retrofit = (Retrofit) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");

          // A null from Retrofit throws NullPointerException with the message below instead of
          // being returned.
          NotificationsApi api = retrofit.create(NotificationsApi.class);
          Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
          return api;
        }
      default:
        {
          // No null checks run here, and a new view model is built on each call.
          UserRepository userRepository = (UserRepository) provider.get();
          TermsService termsService = (TermsService) ((Provider) module).get();
          return new OutsideTermsViewModel(userRepository, termsService);
        }
    }
  }

  /**
   * Fixes index 3: provider yields UserRepository and module yields TermsService.
   */
  public SessionProviderFactory(Provider provider, Provider module) {
    this.index = 3;
    this.provider = provider;
    this.module = module;
  }
}
