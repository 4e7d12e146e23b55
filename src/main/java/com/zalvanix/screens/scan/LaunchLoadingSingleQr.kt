/*
 * Lets a suspend action run for a QR code only when that code is not already being handled. It
 * prepends the code to the current scanned list and turns loading on, then removes the code and
 * turns loading off afterwards.
 */
package com.zalvanix.screens.scan

import kotlinx.coroutines.CoroutineScope

class LaunchLoadingSingleQr(
    private val viewModel: ScanViewModel,
    private val qrCode: String,
    private val action: suspend (CoroutineScope) -> Unit
) {
    suspend fun invoke(scope: CoroutineScope) {

        if (qrCode in viewModel.liveValue.currentScannedQrs) return

        try {
            viewModel.setLiveValue(
                viewModel.liveValue
                    .withIsLoading(true)
                    .withCurrentScannedQrs(listOf(qrCode).plus(viewModel.liveValue.currentScannedQrs))
            )
            action(scope)
        } finally {
            finishLoading()
        }
    }

    private fun finishLoading() {
        val data = viewModel.liveValue.withIsLoading(false)
        viewModel.setLiveValue(
            data.withCurrentScannedQrs(viewModel.liveValue.currentScannedQrs.filter { it != qrCode })
        )
    }
}
