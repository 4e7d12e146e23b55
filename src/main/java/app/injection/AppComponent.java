package app.injection;

import com.zalvanix.workers.SyncBorrowedItemWorker;
import dagger.android.AndroidInjector;

/**
 * The app's root graph: injects App and hands out the worker factory.
 */
public interface AppComponent extends AndroidInjector<Object> {
  @Override
  void inject(Object instance);

  SyncBorrowedItemWorker.Factory syncBorrowedItemWorkerFactory();
}
