package app.injection;

import com.zalvanix.workers.SyncBorrowedItemWorker;

/**
 * The app's root graph: injects App and hands out the worker factory.
 */
public interface AppComponent {
  void inject(Object instance);

  SyncBorrowedItemWorker.Factory syncBorrowedItemWorkerFactory();
}
