/*
 * Starts the online scan flow with user id 0 and no QR.
 */
package com.zalvanix.screens.scan

class ProceedWithOnlineScanFlow(
    private val viewModel: ScanViewModel
){
   suspend fun proceedWithOnlineScanFlow () = viewModel.proceedWithOnlineScanFlow(0, null)
}
