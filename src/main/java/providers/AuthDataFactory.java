/*
 * Builds one of three data sources from a single injected dependency, chosen by index. Index 0
 * gives an auth remote source from AuthApi. Index 1 gives an inventory local source from two
 * AppDatabase DAOs. Any other value gives a scan remote source from ScanApi. The DataModule is
 * checked for null but otherwise unused, and each get() makes a new instance.
 */
package providers;

import com.zalvanix.data.network.AuthApi;
import com.zalvanix.data.network.ScanApi;
import com.zalvanix.database.AppDatabase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import app.data.scan.InventoryLocalDataSourceImpl;
import app.data.DataModule;
import app.data.remote.AuthRemoteDataSourceImpl;
import app.data.remote.ScanRemoteDataSourceImpl;

public final class AuthDataFactory implements Provider {
  public final int index;
  public final DataModule module;
  public final Provider provider;

  public AuthDataFactory(DataModule module, Provider provider, int index) {
    this.index = index;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The provider's type must match the index because each case casts its result differently. A
    // mismatch throws ClassCastException before any null check.
    switch (index) {
      case 0:
        {
          DataModule module = this.module;
          AuthApi authApi = (AuthApi) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(authApi, "authApi");
          return new AuthRemoteDataSourceImpl(authApi);
        }
      case 1:
        {
          DataModule module = this.module;
          AppDatabase appDatabase = (AppDatabase) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
          // Both DAOs are fetched from the database on each call and passed as products first,
          // then offline products.
          return new InventoryLocalDataSourceImpl(appDatabase.productsDao(),
                  appDatabase.offlineProductsDao());
        }
      default:
        {
          DataModule module = this.module;
          ScanApi scanApi = (ScanApi) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(scanApi, "scanApi");
          return new ScanRemoteDataSourceImpl(scanApi);
        }
    }
  }
}
