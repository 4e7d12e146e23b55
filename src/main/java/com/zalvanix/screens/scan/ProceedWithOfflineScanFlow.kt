/*
 * Starts the offline scan flow with user id 0 and no QR.
 */
package com.zalvanix.screens.scan

class ProceedWithOfflineScanFlow(
    private val viewModel: ScanViewModel
) {
    suspend fun proceedWithOfflineScanFlow () = viewModel.proceedWithOfflineScanFlow(0, null)
}
