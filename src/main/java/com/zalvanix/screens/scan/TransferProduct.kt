/*
 * Transfers the current product to the logged-in user, then updates scan state from the first
 * returned item. A missing user, product id, result, body or data ends the call silently, while an
 * unsuccessful response posts its error message as a scan option.
 */
package com.zalvanix.screens.scan

import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.CategoryGroup
import com.zalvanix.utils.RefreshHnsApi
import errors.errorMessage
import org.greenrobot.eventbus.EventBus

class TransferProduct(
    private val viewModel: ScanViewModel
) {
    suspend fun transferProduct() {
        val userId = viewModel.userRepository.getCurrentUser()?.userId ?: return
        val productId = viewModel.liveValue.productId ?: return

        val transferToUser = viewModel.scanRepository.transferProduct(userId, productId)

        // getOrNull turns a failed Result into null, so a thrown transfer error also ends
        // silently.
        val transferToUserResult = transferToUser.getOrNull() ?: return
        if (transferToUserResult.isSuccessful) {
            val body = transferToUserResult.body() ?: return
            val data = body.data ?: return
            viewModel.logger.log("Transferred Item successfully")
            val eventBusPost = EventBus.getDefault()
            eventBusPost.post(RefreshHnsApi(true))
            val item = data.items?.getOrNull(0)

            // An item in neither group, or no item, leaves both lists unchanged. An added name
            // makes later scans of QRs containing it report an already active product.
            when (item?.category?.categoryGroup) {
                CategoryGroup.BOWLS -> {
                    viewModel.setLiveValue(viewModel.liveValue.copy(
                        bowls = viewModel.liveValue.bowls.plus(listOf(item.productName.orEmpty()))
                    ))
                }
                CategoryGroup.CUPS -> {
                    viewModel.setLiveValue(viewModel.liveValue.copy(
                        cups = viewModel.liveValue.cups.plus(listOf(item.productName.orEmpty()))
                    ))
                }
                else -> {}
            }

            viewModel.navigationEvents.postValue(ScanOptions.EmptyScanOptions())
            // A missing or non-numeric timestamp stores null.
            viewModel.setLiveValue(viewModel.liveValue.copy(
                scanTimeStamp = item?.timeStamp?.toLongOrNull()
            ))
        } else viewModel.navigationEvents.postValue(
            ScanOptions.ScanOptionsData(label = transferToUserResult.errorMessage())
        )
    }
}
