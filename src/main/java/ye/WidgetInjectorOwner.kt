package ye

import androidx.work.Configuration
import com.zalvanix.workers.SyncBorrowedItemWorker

/**
 * Implemented by the Application: hands out the builder the sync worker is created with, and with
 * it the WorkManager configuration (WorkManager asks the Application for it on first use).
 */
interface WidgetInjectorOwner : Configuration.Provider {
    fun createWorkerBuilder(): SyncBorrowedItemWorker.Builder

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(createWorkerBuilder()).build()
}
