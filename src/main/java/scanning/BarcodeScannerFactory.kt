/*
 * Supplies the barcode scanner with a ZXing-based detection task and the background executor that
 * detections run on.
 */
package scanning

import com.google.mlkit.common.sdkinternal.MLTask
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.ZxingBarcodeTask
import com.google.mlkit.vision.common.InputImage
import components.BackgroundExecutor
import java.util.concurrent.Executor
import javax.inject.Provider

/** Makes what a barcode scanner needs: its detector task and the executor detections run on. */
class BarcodeScannerFactory {
    val detectorRegistry = DetectorRegistry()
    val executorSelector = ExecutorSelector()

    class DetectorRegistry {
        // Returns a new ZxingBarcodeTask on each call, whatever the options hold.
        fun get(options: BarcodeScannerOptions): MLTask<List<Barcode>, InputImage> = ZxingBarcodeTask()
    }

    class ExecutorSelector {
        /**
         * Every get() returns the same BackgroundExecutor.INSTANCE.
         */
        val executorProvider = Provider<Executor> { BackgroundExecutor.INSTANCE }
    }
}
