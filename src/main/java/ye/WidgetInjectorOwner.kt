package ye

import com.zalvanix.workers.SyncBorrowedItemWorker

/**
 * Implemented by the Application: hands out the builder the sync worker is created with.
 */
interface WidgetInjectorOwner {
    fun createWorkerBuilder(): SyncBorrowedItemWorker.Builder
}
