// Stand-in for ML Kit's barcode scanner (com.google.mlkit:barcode-scanning; its class has only R8 names there); decoding is done by ZxingBarcodeTask.
package com.google.mlkit.vision.barcode.internal;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.List;
import java.util.concurrent.Executor;

public class BarcodeScannerImpl extends MobileVisionBase {
    /** The default options (R8 name z): all formats. */
    public static final BarcodeScannerOptions z = new BarcodeScannerOptions.Builder().build();

    /** The telemetry logger is not used: nothing is logged here. */
    public BarcodeScannerImpl(MLTask<List<Barcode>, InputImage> detector, Executor executor, Object telemetryLogger) {
        super(detector, executor);
    }

    public Task<List<Barcode>> process(InputImage image) {
        return processBase(image);
    }
}
