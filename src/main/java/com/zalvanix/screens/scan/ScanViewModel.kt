/*
 * Drives the scan screen by turning camera codes, barcodes and deep links into lookups, updating
 * the immutable screen state held in liveValue and emitting navigation choices. Online QR scans go
 * through scanQrCode, which records a borrowed bowl or cup or routes a return to a confirmation or
 * list screen. Offline barcodes go through scanBarcode and are appended to offlineProducts. Each
 * state change copies the current liveValue and hands the copy to setLiveValue. checkPayments
 * gates a caller's next step on payment flags, and handleError maps failed scan statuses to
 * logout, message, profile or transfer dialogs.
 */
package com.zalvanix.screens.scan

import android.net.Uri
import android.util.Patterns
import api.ItemApi
import com.zalvanix.R
import com.zalvanix.screens.feedback.emoji.EventKey
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getBoolean
import com.zalvanix.session.getCurrentUser
import com.zalvanix.session.getInt
import com.zalvanix.session.getString
import com.zalvanix.utils.CategoryGroup
import com.zalvanix.utils.CustomEvent
import com.zalvanix.utils.RefreshHnsApi
import com.zalvanix.utils.ScanItemsResponse
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import com.zalvanix.utils.lifecycle.launchLoading
import com.zalvanix.utils.lifecycle.launchLoadingSingular
import com.zalvanix.utils.toListObject
import errors.handleErrorResponse as handleApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import app.registry.LevelUpRegistry
import session.SessionHelper
import ui.base.LiveDataViewModel

class ScanViewModel(
    private val levelUpRegistry: LevelUpRegistry,
    private val sessionHelper: SessionHelper,
    val userRepository: UserRepository,
    val scanRepository: ItemApi,
    val dispatcher: CoroutineDispatcher
) : LiveDataViewModel<ScanScreenData>(ScanScreenData()) {

    /**
     * One-shot navigation outcomes read by the screen: ScanOptionsData carries an error count or
     * message label, and EmptyScanOptions marks a plain success.
     */
    val navigationEvents = SingleLiveEvent<ScanOptions>()

    /**
     * Starts out holding false so that observers get a defined first value.
     */
    val booleanEvent = SingleLiveEvent<Boolean>().apply {
        postValue(false)
    }

    suspend fun scanBarcode(userId: Int, barCode: String) {
        // The current network flag is passed along, so the repository can tell whether this lookup
        // happens offline.
        val state = scanRepository.getItemState(userId, barCode, liveValue.networkAvailable)
        // A response with an error produces only the error navigation event, and the scanned code
        // is not stored in that case.
        state.onSuccess { response ->
            if (response.error != null) navigationEvents.postValue(
                ScanOptions.ScanOptionsData(count = response.error)
            ) else {
                setLiveValue(
                    liveValue.copy(
                        scanTimeStamp = Clock.System.now().toEpochMilliseconds(),
                        offlineProducts = liveValue.offlineProducts + barCode
                    )
                )
                navigationEvents.postValue(ScanOptions.EmptyScanOptions())
            }
        }
        // A failed lookup is only reported here, and no state changes.
        state.exceptionOrNull()?.let { retryPolicy.report(it) }
    }

    fun checkPayments(onComplete: () -> Unit) = launchLoading {
        // Waits half a second before reading networkAvailable and the payment flags.
        delay(500)
        if (liveValue.networkAvailable) {
            // A missing user or a userId of 0 ends the check without calling onComplete or showing
            // any dialog.
            userRepository.getCurrentUser()
                ?.userId?.takeIf { it != 0 }
                ?.let { userId ->
                    scanRepository.getOrderPaymentStatus(
                        orderId = userId
                    ).onSuccess {
                        // Online, the profile dialog opens only when the account is neither
                        // configured nor on trial. In every other case the caller goes ahead.
                        if (!it.isConfigured && !it.isTrial) {
                            showCompleteProfile(true)
                        } else onComplete()
                    }
                }
        } else {
            // Offline: decide from the payment flags stored locally
            val firstBorrowDate = userRepository.getString("FIRST_BORROWED_RELEVO_PRODUCT_DATE")
                .let { if (it.isNotEmpty()) LocalDateTime.parse(it) else null }
            // Counts as expired once more than one day has passed since the first borrow. For
            // example, a borrow at 10:00 checked at 11:00 the next day gives now minus one day as
            // 10:00 plus one hour, which is later than the borrow, so the trial is expired. No
            // stored date means not expired.
            val trialExpired = firstBorrowDate?.let {
                Clock.System.now()
                    .minus(1, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault()) > it
            } ?: false
            val isTrial = userRepository.getBoolean("IS_TRIAL")
            val isConfigured = userRepository.getBoolean("IS_CONFIGURED")
            // Branch order matters. Configured always passes. An expired trial, or neither flag
            // set, shows the profile dialog. A trial that is still running falls through to
            // onComplete.
            when {
                isConfigured -> {
                    onComplete()
                }
                isTrial && trialExpired -> {
                    showCompleteProfile(false)
                }
                !isConfigured && !isTrial -> showCompleteProfile(false)
                else -> {
                    onComplete()
                }
            }
        }
    }

    suspend fun scanQrCode(userId: Int, qrScanString: String) {
        // For a URL, only its uid query parameter is sent, so a link whose query holds uid=ABC
        // yields ABC. A URL without that parameter yields an empty string. Any other text is sent
        // unchanged.
        val uid = if (Patterns.WEB_URL.matcher(qrScanString).matches()) {
            val url = Uri.parse(qrScanString)
            url.getQueryParameter("uid").orEmpty()
        } else qrScanString

        val result = scanRepository.scanItemsForOrder(userId, uid)
        // On failure the error is reported and scanning is switched back on, so the user can try
        // again.
        result.exceptionOrNull()?.let {
            retryPolicy.report(it)
            setFlag(true)
        }

        result.getOrNull()?.let { response ->
            val scanItemsResponse = response.body()
            if (response.isSuccessful && scanItemsResponse != null) {
                // A successful HTTP response can still carry a failing status in its body. Only
                // body statuses from 200 through 300 inclusive count as success here.
                if (scanItemsResponse.status in 200..300) {
                    val items = scanItemsResponse.data
                    EventBus.getDefault().post(RefreshHnsApi(true))
                    // The nature index is truncated before comparison. For example, 12.7 becomes
                    // 12, which beats a stored MAX_HNS of 11 and raises the level-up event. A
                    // missing index counts as 0.
                    if ((items?.natureIndex ?: 0.0).toInt() > userRepository.getInt("MAX_HNS")) {
                        levelUpRegistry.levelUpEvent.postValue(true)
                        EventBus.getDefault().post(RefreshHnsApi(true))
                    }
                    // A response without a bin is treated as a borrow. A response with a bin is
                    // treated as a return.
                    if (items?.bin == null) {
                        // Only the first returned item is looked at. Items outside the bowl and
                        // cup groups add nothing to either list.
                        val newItem = items?.items?.getOrNull(0)
                        when (newItem?.category?.categoryGroup) {
                            CategoryGroup.BOWLS -> {
                                setLiveValue(
                                    liveValue.copy(
                                        bowls = liveValue.bowls + listOf(
                                            newItem.productName.orEmpty()
                                        )
                                    )
                                )
                            }
                            CategoryGroup.CUPS -> {
                                setLiveValue(
                                    liveValue.copy(
                                        cups = liveValue.cups + listOf(
                                            newItem.productName.orEmpty()
                                        )
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                        newItem?.productName
                        navigationEvents.postValue(ScanOptions.EmptyScanOptions())
                        // Takes the timestamp from the item's text. A missing or non-numeric value
                        // sets it to null.
                        setLiveValue(liveValue.copy(scanTimeStamp = newItem?.timeStamp?.toLongOrNull()))
                        val totalScannedItems =
                            liveValue.bowls.size + liveValue.cups.size + liveValue.offlineProducts.size
                        // The count spans bowls, cups and offline codes. It equals 1 only for the
                        // first item this state has seen, and that is when the borrow feedback
                        // event is fetched for the confirmation step.
                        if (totalScannedItems == 1) {
                            launchLoading {
                                val user = userRepository.getCurrentUser() ?: return@launchLoading
                                scanRepository.getFeedbackEvent(
                                    orderId = user.userId,
                                    itemId = "borrow",
                                ).onSuccess { feedbackEventResponse ->
                                    setLiveValue(liveValue.copy(eventToShowResponse = feedbackEventResponse))
                                }
                            }
                        }
                    } else {
                        // A single returned item goes straight to the confirmation screen, with -1
                        // standing in for a missing nature index or return percent. Several items
                        // open the return list with the whole response.
                        if (items.items?.size == 1) {
                            EventBus.getDefault().post(CustomEvent("update"))
                            navigator.navigate(
                                ScanFragmentDirections.showReturnConfirmationScreen(
                                    scanItems = items.items.toListObject(),
                                    natureIndex = items.natureIndex?.toFloat() ?: -1f,
                                    returnPercent = items.returnPercent?.toFloat() ?: -1f,
                                )
                            )
                        } else {
                            navigator.navigate(ScanFragmentDirections.showReturnScreen(scanItemsResponse))
                        }
                    }
                } else {
                    // Here the status comes from the response body, while below it comes from the
                    // HTTP code, because the HTTP call itself failed.
                    handleError(response.body()?.status, response)
                }
            } else {
                handleError(response.raw().code, response)
            }

        }
    }

    /**
     * Statuses that match none of the cases, null among them, fall to the shared API error
     * handler.
     */
    private fun handleError(
        status: Int?,
        response: Response<ScanItemsResponse>
    ) {
        when {
            status == 401 -> sessionHelper.logout()
            (status == 404 || status == 429) || (status == 409) -> {
                navigationEvents.postValue(ScanOptions.ScanOptionsData(label = response.body()?.message))
            }
            status == 412 -> showCompleteProfile(true)
            // The product id is stored before the transfer dialog opens, so a later approval can
            // act on that product.
            status == 411 -> {
                setLiveValue(liveValue.copy(productId = response.body()?.data?.productId))
                navigator.navigate(ScanFragmentDirections.showTransferDialog())
            }
            else -> response.handleApiError(retryPolicy)
        }
    }

    fun showCompleteProfile(isFromReturnScreen: Boolean) {
        navigator.navigate(if (isFromReturnScreen) ScanFragmentDirections.showCompleteProfileWithReturnDialog() else ScanFragmentDirections.showCompleteProfileDialog())
    }

    fun setFlag(flag: Boolean) {
        setLiveValue(liveValue.copy(scanningEnabled = flag))
    }

    /**
     * Without an event key, the user returns to the dashboard. A key that matches no EventKey name
     * leaves the user where they are. The name check before it keeps valueOf from throwing.
     */
    fun showEmojiFeedbackOrBackToDashboard() = launchLoadingSingular {
        val eventKey = liveValue.eventToShowResponse?.eventKey
        if (eventKey == null) {
            navigator.popBackStack(R.id.dashboardFragment)
        } else {
            val canNavigate = EventKey.values().map { foodType -> foodType.name }
                .contains(eventKey)
            if (!canNavigate) return@launchLoadingSingular
            navigator.navigate(
                ScanConfirmationFragmentDirections.showEmojiFeedbackDialog(
                    EventKey.valueOf(eventKey)
                )
            )
        }
    }

    /** Raised a while after a successful scan. */
    val showFeedbackModal = AtomicBoolean(false)

    /** Runs [action] for [qrCode] under the loading state, once at a time per code. */
    suspend fun loadSingleQr(qrCode: String, action: suspend () -> Unit) = coroutineScope {
        // Runs the wrapper inside the caller's coroutine scope, so this call returns only after
        // that scope's work has finished.
        LaunchLoadingSingleQr(this@ScanViewModel, qrCode) { action() }.invoke(this)
    }

    suspend fun getScanProducts(qrCode: String?) = ScanProducts(this, qrCode).scanProducts()

    suspend fun proceedWithOnlineScanFlow(userId: Int, qrCode: String?) {
        // A null code ends the flow without a request.
        scanQrCode(userId, qrCode ?: return)
    }

    suspend fun proceedWithOfflineScanFlow(userId: Int, qrCode: String?) {
        // A null code ends the flow without a request.
        scanBarcode(userId, qrCode ?: return)
    }

    /** A code opened from outside the app (link, widget, push) is scanned like a camera code. */
    suspend fun handleDeepLink(deepLinkUriString: String) = loadSingleQr(deepLinkUriString) { getScanProducts(deepLinkUriString) }

    fun onScanSuccess() {
        // Saves the borrowed-product flag first, then switches scanning back on.
        SaveBorrowedProductFlag(this).saveBorrowedProductFlag()
        setFlag(true)
    }

    fun showScanConfirmationScreen() {
        // Navigates first, then posts an update event for other subscribers.
        navigator.navigate(ScanFragmentDirections.showScanConfirmationScreen())
        EventBus.getDefault().post(CustomEvent("update"))
    }

    fun confirm() = showEmojiFeedbackOrBackToDashboard()

    /** The scan screen's action button (tvConfirmBorrowing): opens the scan confirmation. */
    fun onActionClicked(@Suppress("UNUSED_PARAMETER") confirm: Boolean) = showScanConfirmationScreen()

    /** The user takes over the item held by someone else. */
    fun onApprove() = launchLoading {
        // Runs the transfer inside the loading state and closes the dialog afterwards, even when
        // the transfer returns without effect.
        TransferProduct(this@ScanViewModel).transferProduct()
        navigator.popBackStack()
    }

    fun onDeny() = navigator.popBackStack()
}
