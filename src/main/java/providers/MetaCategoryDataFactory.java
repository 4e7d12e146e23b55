/*
 * At index 0 builds a MetaCategoryLocalDataSource from AppDatabase's obreRelDao. At any other
 * index it builds an InventoryRemoteDataSourceImpl from InventoryApi. The DataModule is only
 * checked for null, and every get() makes a new instance.
 */
package providers;

import com.zalvanix.data.network.InventoryApi;
import com.zalvanix.database.AppDatabase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import app.data.scan.MetaCategoryLocalDataSource;
import app.data.DataModule;
import app.data.remote.InventoryRemoteDataSourceImpl;

public final class MetaCategoryDataFactory implements Provider {
  public final int index;
  public final DataModule module;
  public final Provider provider;

  public MetaCategoryDataFactory(DataModule module, Provider provider, int index) {
    this.index = index;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The provider must yield AppDatabase at 0 and InventoryApi otherwise, or the cast throws
    // ClassCastException.
    switch (index) {
      case 0:
        {
          DataModule module = this.module;
          AppDatabase appDatabase = (AppDatabase) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
          return new MetaCategoryLocalDataSource(appDatabase.obreRelDao());
        }
      default:
        {
          DataModule module = this.module;
          InventoryApi inventoryApi = (InventoryApi) provider.get();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(inventoryApi, "inventoryApi");
          return new InventoryRemoteDataSourceImpl(inventoryApi);
        }
    }
  }
}
