package ye

import androidx.work.Configuration
import com.zalvanix.workers.SyncBorrowedItemWorker
import dagger.android.HasAndroidInjector

/**
 * Implemented by the Application: hands out the builder the sync worker is created with, and with
 * it the WorkManager configuration (WorkManager asks the Application for it on first use); its
 * injector also injects the widget providers.
 */
interface WidgetInjectorOwner : Configuration.Provider, HasAndroidInjector {
    fun createWorkerBuilder(): SyncBorrowedItemWorker.Builder

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(createWorkerBuilder()).build()
}
