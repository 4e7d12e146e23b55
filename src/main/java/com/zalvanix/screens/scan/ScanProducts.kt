package com.zalvanix.screens.scan

import com.zalvanix.R
import com.zalvanix.session.getCurrentUser
import messages.showMessage as showSnackBar

class ScanProducts(
    private val viewModel: ScanViewModel,
    private val qrCode: String?
) {
    suspend fun scanProducts() {
        // TODO збагнути чому це існує поки що, хз чи воно само вираховує це
        if (viewModel.liveValue.scanningEnabled) {
            // Without a signed-in user the scan is dropped silently, before the null-QR check.
            val userId = viewModel.userRepository.getCurrentUser()?.userId ?: return
            if (qrCode != null) {
                viewModel.setFlag(false)
                // Matches by substring: a QR containing any non-empty name already in cups, bowls or offline
                // products counts as already active.
                val cupInList = viewModel.liveValue.cups.any { it.isNotEmpty() && qrCode.contains(it) }
                val bowlInList = viewModel.liveValue.bowls.any { it.isNotEmpty() && qrCode.contains(it) }
                val offBarInList = viewModel.liveValue.offlineProducts.any { it.isNotEmpty() && qrCode.contains(it) }

                if (cupInList
                    || bowlInList
                    || offBarInList
                ) {
                    viewModel.navigationEvents.postValue(
                        ScanOptions.ScanOptionsData(R.string.already_in_active_relevos)
                    )
                } else {
                    // The offline flow is used whenever networkAvailable is false.
                    if (viewModel.liveValue.networkAvailable) {
                        viewModel.proceedWithOnlineScanFlow(userId, qrCode)
                    } else {
                        viewModel.proceedWithOfflineScanFlow(userId, qrCode)
                    }
                }
            } else {
                viewModel.messageEvents.showSnackBar(R.string.invalid_qr)
            }
        }
    }
}
