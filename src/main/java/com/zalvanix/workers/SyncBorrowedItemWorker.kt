package com.zalvanix.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import api.ItemApi

/**
 * Sends an item borrowed offline to the server once the network is back. ScanRepositoryImpl
 * queues it with the item code under "QR_CODE" and the user id under "USER_ID"; a failed call is
 * retried with the request's backoff.
 */
class SyncBorrowedItemWorker(
    appContext: Context,
    params: WorkerParameters,
    private val scanRepository: ItemApi
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val qrCode = inputData.getString("QR_CODE") ?: return Result.failure()
        val userId = inputData.getInt("USER_ID", -1)
        if (userId == -1) return Result.failure()
        return scanRepository.assignItems(qrCode, userId).fold(
            onSuccess = { Result.success() },
            onFailure = { Result.retry() }
        )
    }

    /** Creates the worker with its dependencies from the graph. */
    interface Factory {
        fun create(appContext: Context, params: WorkerParameters): SyncBorrowedItemWorker
    }

    /** The WorkManager worker factory that builds this worker through the graph. */
    abstract class Builder : WorkerFactory()
}
