/*
 * Builds a SyncBorrowedItemWorker for each create call, resolving the scan repository from the
 * component each time.
 */
package app.injection;

import android.content.Context;
import androidx.work.WorkerParameters;
import api.ItemApi;
import com.zalvanix.workers.SyncBorrowedItemWorker;

/**
 * Builds SyncBorrowedItemWorker with the scan repository of the graph.
 */
public final class SyncBorrowedItemWorkerFactoryImpl implements SyncBorrowedItemWorker.Factory {
  public final DaggerAppComponent component;

  public SyncBorrowedItemWorkerFactoryImpl(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public SyncBorrowedItemWorker create(Context appContext, WorkerParameters params) {
    // The provider's result is cast to ItemApi. If it is not one, a ClassCastException is thrown
    // and no worker is made.
    return new SyncBorrowedItemWorker(appContext, params, (ItemApi) component.scanRepositoryProvider.get());
  }
}
