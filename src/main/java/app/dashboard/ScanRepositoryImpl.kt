/*
 * Wraps the remote inventory API and a local offline product store behind ItemApi, and returns
 * every outcome as a Kotlin Result so thrown errors become failures instead of crashing the
 * caller. Most calls forward straight to the remote source. getItemState parses a scanned link and
 * checks its uid. A new, valid uid is stored offline and a network-bound background job is queued
 * to sync it later. assignItems later reads that stored product back and sends it to the server,
 * and unassignItems deletes it locally.
 */
package app.dashboard

import android.net.Uri
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import api.ItemApi
import app.domain.scan.OfflineProductDao
import app.network.api.InventoryApi2
import com.zalvanix.R
import com.zalvanix.data.network.AssignMultipleItemsResponse
import com.zalvanix.data.network.OfflineUpdateModel
import com.zalvanix.screens.scan.ScanMode
import com.zalvanix.utils.FeedbackEventResponse
import com.zalvanix.utils.PaymentStatusResponse
import com.zalvanix.utils.ReturnResponse
import com.zalvanix.utils.ScanItemsResponse
import com.zalvanix.workers.SyncBorrowedItemWorker
import network.ApiResponse
import links.ScanLinkType
import java.time.Duration
import java.util.regex.Pattern

/**
 * This class implements the functions defined in the [ItemApi]
 *
 * @param remoteDataSource see [InventoryApi2]
 * @param offlineDataSource see [OfflineProductDao]
 */
class ScanRepositoryImpl(
    private val remoteDataSource: InventoryApi2,
    private val offlineDataSource: OfflineProductDao,
    private val workManager: WorkManager,
) :
    ItemApi {

    /**
     * Looks the item up by SKU on the server; any network or parsing exception is caught into a
     * failed Result.
     */
    override suspend fun transferProduct(
        userId: Int,
        itemQrCode: String
    ): Result<ApiResponse<ScanItemsResponse>> {
        return runCatching {

            remoteDataSource.scanItemsBySku(userId, itemQrCode)

        }
    }


    /**
     * getItemState also calls this for returned items, passing it the whole scanned link rather
     * than the extracted uid.
     */
    override suspend fun scanItemsForOrder(
        userId: Int,
        itemQrCode: String
    ): Result<ApiResponse<ScanItemsResponse>> {
        return runCatching {

            remoteDataSource.scanItems(userId, itemQrCode)

        }
    }

    override suspend fun getFeedbackEvent(
        staffId: Int,
        itemId: String
    ): Result<FeedbackEventResponse> {

        return runCatching {

            remoteDataSource.getFeedbackEvent(staffId, itemId)

        }
    }

    /**
     * Sends all SKUs for one order in a single request, so a failure fails the whole list.
     */
    override suspend fun returnItems(
        userId: Int,
        orderNumber: Int,
        skusToReturn: List<Int>
    ): Result<ApiResponse<ReturnResponse>> {

        return runCatching {

            remoteDataSource.returnItems(userId, orderNumber, skusToReturn)

        }
    }

    /**
     * The checks run in a fixed order: RETURN links, then items the user already holds, then new
     * valid codes, then a server lookup for returned items. Any exception, including one from the
     * nested server call, comes back as a failed Result.
     */
    override suspend fun getItemState(
        userId: Int,
        link: String,
        isReturned: Boolean
    ): Result<ScheduleResponse> {

        return runCatching {

            // extract the parameters we need from the link
            val uri = Uri.parse(link)
            val scanMode = ScanLinkType.fromPath(uri.path)
            // A null uid makes validCode null for every mode, so the link can only go to the
            // server path below.
            val params = uri.getQueryParameter("uid")

            // Short and long links are checked against their own expected uid length. Offline
            // links give their uid, but only when the whole link is in the bundled offline list.
            val validCode = when (scanMode) {
                ScanMode.SHORT -> params?.let { extractValidCode(it, shortCodeLength) }
                ScanMode.LONG -> params?.let { extractValidCode(it, longCodeLength) }
                ScanMode.OFFLINE_RELEVO -> if (offlineDataSource.hasOfflineProduct(link)) params else null
                else -> null
            }

            // This lookup happens before the RETURN check, so it also runs for return links whose
            // answer does not depend on it.
            val hasRelevo = offlineDataSource.isOfflineProductSaved(validCode ?: "", userId)

            if (scanMode == ScanMode.RETURN){

                ScheduleResponse(R.string.couldnt_find_qr_code_entity, false)

            } else if (hasRelevo){

                ScheduleResponse(R.string.already_in_active_relevos, false)

            } else if(validCode != null){

                // The item is kept offline for this user before the worker is queued; the worker
                // sends it once the network is back.
                offlineDataSource.saveOfflineProduct(link, userId)
                enqueueScanWorker(validCode, userId)

                ScheduleResponse()

            } else {
                if (isReturned) {

                    // getOrThrow rethrows the inner failure so the outer runCatching reports it
                    // instead of returning a success.
                    scanItemsForOrder(userId, link).getOrThrow()

                    ScheduleResponse()

                } else {
                    ScheduleResponse(R.string.couldnt_find_qr_code_entity, false)
                }

            }
        }
    }

    override suspend fun getOrderPaymentStatus(orderId: Int): Result<PaymentStatusResponse> {

        return runCatching {

            remoteDataSource.getPaymentStatus(orderId)

        }
    }

    override suspend fun assignItems(
        deviceIdentifier: String,
        user: Int
    ): Result<AssignMultipleItemsResponse> {

        return runCatching {

            val orders = mutableListOf<OfflineUpdateModel>()

            // If nothing is stored for this device and user, the exception becomes a failed Result
            // and no request is sent.
            val offlineProduct = offlineDataSource.getOfflineProduct(deviceIdentifier, user)
                ?: throw IllegalArgumentException("Couldn't find offline product")

            orders.add(
                offlineProduct.run {
                    // Only one stored product is sent, wrapped in a one-element list, with its
                    // timestamp converted to epoch milliseconds.
                    OfflineUpdateModel(
                        uId = uId,
                        borrowingTimestamp = timeStamp.toEpochMilliseconds(),
                        params = params
                    )
                }
            )

            remoteDataSource.syncOfflineUpdates(user, orders)

        }

    }

    override suspend fun unassignItems(deviceIdentifier: String, user: Int): Result<Unit> {

        return runCatching {
            // Only the local copy is removed; the server is not contacted.
            offlineDataSource.removeOfflineProduct(deviceIdentifier, user)
        }
    }

    /**
     * The job runs only when a network connection is available, and its input data carries the
     * code and user id for the worker. The tag lets WorkManager query the job by code.
     */
    private fun enqueueScanWorker(validCode: String, userId: Int) {
        val uniqueWorkName = "scan_worker_$validCode"
        val workRequestBuilder = OneTimeWorkRequestBuilder<SyncBorrowedItemWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED) // ⭐ ONLY require network
                    .build()
            )
        // the Duration overload of setBackoffCriteria needs API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With linear backoff, each retry waits 30 seconds times the attempt number: 30s, then
            // 60s, then 90s.
            workRequestBuilder.setBackoffCriteria(
                BackoffPolicy.LINEAR,
                Duration.ofSeconds(30)          // Start with 30 seconds, then increase linear
            )
        }
        val workRequest = workRequestBuilder
            .setInputData(
                workDataOf(
                    "QR_CODE" to validCode,
                    "USER_ID" to userId
                )
            )
            .addTag(uniqueWorkName)
            .build()
        workManager.enqueue(workRequest)

    }


    /**
     * Returns the uid unchanged if it passes every check, and null at the first one it fails.
     * Checks go from cheapest to most costly: length, then single characters, then a sum over all
     * characters.
     */
    private fun extractValidCode(uIdString: String, targetLength: Int): String? {

        // Checking the length first also keeps the character lookups at index 2 and at length
        // minus 3 inside the string's bounds.
        if (uIdString.length != targetLength) {
            return null
        }

        //check if third letter is a number
        if (!Pattern.compile("[0-9]").matcher(uIdString[2].toString()).matches()) {
            return null
        }

        //third letter from the end must be one of r, e, l, v, o
        if (!listOf("r", "e", "l", "v", "o").contains(
                uIdString[uIdString.length - 3].toString().lowercase()
            )
        ) {
            return null
        }

        //sum of the digits in the uid
        val uidNumbersOnly = uIdString.filter { it.toString().matches(Regex("[0-9]")) }
            .sumOf { it.digitToInt() }

        //check if the number satisfies the modulus equation.
        if (uidNumbersOnly % 3 != 1) {
            // The digits must sum to one more than a multiple of 3: a sum of 7 passes (7 % 3 = 1),
            // but 9 gives 0 and 8 gives 2, and both fail.
            return null
        }

        return uIdString
    }

    /**
     * Expected uid lengths for SHORT and LONG links; a uid that is off by even one character is
     * rejected.
     */
    private val shortCodeLength = 25
    private val longCodeLength = 26
}
