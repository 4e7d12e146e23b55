/*
 * Sends the selected products as a return for the current bin and user. It first checks network,
 * user, items, bin id and selection, and a failed check stops with a toast or silently. On success
 * it stores the nature index and return percent, may flag a level-up, posts refresh events and
 * opens the confirmation screen. An unsuccessful HTTP response goes to handleErrorResponse.
 */
package com.zalvanix.screens.returnScreen

import com.zalvanix.R
import com.zalvanix.session.getCurrentUser
import com.zalvanix.session.getSessionInt
import com.zalvanix.utils.CustomEvent
import com.zalvanix.utils.RefreshHnsApi
import com.zalvanix.utils.ScanItemList
import errors.handleErrorResponse
import app.util.AppUtils.Companion.launchInViewModelWithContext as launch
import messages.showMessage as showToast
import org.greenrobot.eventbus.EventBus

fun ReturnViewModel.returnItems() = launch {
    logger.e("Trying to return items")
    if (!liveValue.networkAvailable) {
        retryPolicy.showToast(R.string.check_internet)
        return@launch
    }
    val userId = getCurrentUser(userRepository)?.userId ?: return@launch
    if (liveValue.items.isEmpty()) {
        retryPolicy.showToast(R.string.nothing_to_return)
        return@launch
    }
    val selectedProducts = liveValue.selectedProductIds
    // A null bin id stops the return without any message.
    val binId = liveValue.binId ?: return@launch
    if (selectedProducts.isEmpty()) {
        retryPolicy.showToast(R.string.please_select_atleast_one)
        return@launch
    }

    val response = scanRepository.returnItems(
        binId,
        userId,
        selectedProducts
    )

    // A call with no result stops here. An HTTP error response is passed to handleErrorResponse.
    val body = response.getOrNull() ?: return@launch
    if (body.isSuccessful) {
        val data = body.body()?.data
        logger.e("Returned ${selectedProducts.size} items successfully")
        // Both values arrive as strings, and a string that fails to parse is stored as null.
        setLiveValue(liveValue.copy(natureIndex = data?.natureIndex?.toDoubleOrNull()))
        setLiveValue(liveValue.copy(returnPercent = data?.returnPercent?.toDoubleOrNull()))
        val maxHns = userRepository.getSessionInt("MAX_HNS")
        // Elvis binds tighter than >=, so a missing or non-integer index counts as 0. With MAX_HNS
        // 50, "50" flags a level-up, but "49.5" does not, because toIntOrNull gives null and 0 is
        // compared.
        if (data?.natureIndex?.toIntOrNull() ?: 0 >= maxHns) {
            levelUpRegistry.liveData.postValue(true)
        }
        EventBus.getDefault().post(RefreshHnsApi(true))
        EventBus.getDefault().post(CustomEvent("update"))

        // Only selected items are passed on, and a null nature index or return percent is sent as
        // -1.0f.
        navigator.navigate(ReturnFragmentDirections.showReturnConfirmationScreen(
            ScanItemList(liveValue.items.filter { it.isSelected }),
            liveValue.natureIndex?.toFloat() ?: -1.0f,
            liveValue.returnPercent?.toFloat() ?: -1.0f
        ))
    } else {
        handleErrorResponse(body, retryPolicy)
    }
}
