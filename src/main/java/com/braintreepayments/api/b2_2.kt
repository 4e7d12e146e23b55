package com.braintreepayments.api

import androidx.camera.core.ImageProxy
import app.barcode.BarcodeAnalyzer
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.common.Barcode

/** Hands the first decoded code of a frame to the analyzer's callback. */
class b2_2(private val analyzer: BarcodeAnalyzer, private val imageProxy: ImageProxy) : OnSuccessListener<Any?> {
    override fun onSuccess(barcodes: Any?) {
        (barcodes as List<*>).filterIsInstance<Barcode>().firstNotNullOfOrNull { it.rawValue }?.let(analyzer.resultCallback)
    }
}
