package app.injection;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import com.zalvanix.workers.SyncBorrowedItemWorker;

/**
 * WorkManager's worker factory for the graph: SyncBorrowedItemWorker gets its dependencies from
 * the component; any other worker class is left to WorkManager's default factory (null).
 */
public final class SyncWorkerBuilder extends SyncBorrowedItemWorker.Builder {
  public final DaggerAppComponent component;

  public SyncWorkerBuilder(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
    if (SyncBorrowedItemWorker.class.getName().equals(workerClassName)) {
      return component.syncBorrowedItemWorkerFactory().create(appContext, workerParameters);
    }
    return null;
  }
}
