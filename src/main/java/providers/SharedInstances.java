package providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The config module's shared dispatchers: [bgTask] runs the view models' work (a
 * ListViewDispatcher, on the main thread);
 * [i18nDataSource] is the default (CPU) dispatcher.
 */
final class SharedInstances {
  static final CoroutineDispatcher bgTask = new dispatch.ListViewDispatcher();

  static final CoroutineDispatcher i18nDataSource = Dispatchers.getDefault();

  private SharedInstances() {
  }
}
