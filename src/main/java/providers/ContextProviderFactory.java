/*
 * Serves four different dependencies from one Provider class, choosing the branch by the index
 * fixed at construction. Each get() casts the stored module and the inner provider's value to the
 * types its branch needs, checks them for null, and returns the built object. The class keeps no
 * result between calls, so each get() asks the inner provider again.
 */
package providers;

import android.content.Context;
import androidx.work.WorkManager;
import app.network2.NetworkStatusLiveData;
import app.remote.RemoteModule;
import app.terms.TermsModule;
import com.zalvanix.screens.signupTerms.TermsApi;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import modules.helper.HelperModule;
import modules.services.ServicesModule;
import retrofit2.Retrofit;

/**
 * Index 1 gives the version API and 4 the terms API, both created from the Retrofit the provider
 * yields; index 2 gives the network status observer and 3 the WorkManager, both from the
 * application context the provider yields.
 */
public final class ContextProviderFactory implements Provider {
  /**
   * Selects the branch of get(): 1, 2 and 3 match their own cases, and any other value, including
   * 0, falls to the terms API branch.
   */
  public final int index;
  /**
   * Held as Object because its type depends on index; get() casts it, so a module of the wrong
   * type throws ClassCastException only when get() runs.
   */
  public final Object module;
  /**
   * Must yield a Retrofit for index 1 and the default branch, and a Context for 2 and 3.
   */
  public final Provider provider;

  public ContextProviderFactory(Object module, Provider provider, int index) {
    this.index = index;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 1:
        {
          RemoteModule module = (RemoteModule) this.module;
          Retrofit retrofit = (Retrofit) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object api = module.versionApi(retrofit);
          // A null from versionApi throws NullPointerException with this message instead of
          // reaching the caller.
          Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
          return api;
        }
      case 2:
        {
          HelperModule module = (HelperModule) this.module;
          Context context = (Context) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(context, "context");
          return new NetworkStatusLiveData(context);
        }
      case 3:
        {
          ServicesModule module = (ServicesModule) this.module;
          Context context = (Context) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(context, "context");
          // WorkManager.getInstance throws IllegalStateException if WorkManager has not been
          // initialized for this application.
          WorkManager workManager = WorkManager.getInstance(context);
          Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
          return workManager;
        }
      default:
        {
          TermsModule module = (TermsModule) this.module;
          Retrofit retrofit = (Retrofit) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          TermsApi api = retrofit.create(TermsApi.class);
          Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
          return api;
        }
    }
  }
}
