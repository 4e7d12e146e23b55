package com.zalvanix.screens.scan

import app.util.AppUtils.Companion.launchInViewModelWithContext as launch

class BarcodeScanHandler constructor(
     private val fragment: ScanFragment
) : (String) -> Unit {
    override fun invoke(barcode: String) {
        val viewModel = fragment.viewModel
        val dispatcher = viewModel.dispatcher
        // The suspend lambda defers the product fetch; loadSingleQr decides when to call it.
        val scanProducts = suspend { viewModel.getScanProducts(barcode) }
        // The view model is the coroutine scope; loading runs on its dispatcher
        viewModel.launch(dispatcher) { viewModel.loadSingleQr(barcode, scanProducts) }
    }
}
