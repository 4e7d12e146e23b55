package registry;

import app.brarovia.BraroViaApi;
import app.brarovia.BraroViaDataSource;
import com.zalvanix.screens.more.MoreApi;
import com.zalvanix.screens.more.MoreRepository;
import javax.inject.Provider;

/**
 * Wraps an API provider into its data source: index 2 gives MoreRepository over MoreApi, any other
 * index BraroViaDataSource over BraroViaApi. Every get() builds a new one.
 */
@SuppressWarnings("rawtypes")
public final class IndexedProviderFactory implements Provider {
  public final Provider apiProvider;

  public final int index;

  public IndexedProviderFactory(Provider apiProvider, int index) {
    this.apiProvider = apiProvider;
    this.index = index;
  }

  /** Fixes index 0, the nature-score data source. */
  public static IndexedProviderFactory of(Provider apiProvider) {
    return new IndexedProviderFactory(apiProvider, 0);
  }

  @Override
  public Object get() {
    if (index == 2) {
      return new MoreRepository((MoreApi) apiProvider.get());
    }
    return new BraroViaDataSource((BraroViaApi) apiProvider.get());
  }
}
