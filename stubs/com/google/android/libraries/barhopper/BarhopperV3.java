// Stand-in for ML Kit's BarhopperV3 (com.google.mlkit:barcode-scanning), a JNI decoder that cannot run here; shadows the served class and decodes with com.google.zxing:core.
package com.google.android.libraries.barhopper;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.internal.ZxingBarcodeTask;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.List;

/** recognize reads the first width * height bytes as the luminance plane and returns the barcodes found there. */
public class BarhopperV3 implements Closeable {

    public void create() {
    }

    public List<Barcode> recognize(int width, int height, ByteBuffer buffer, RecognitionOptions options) {
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        return recognize(width, height, data, options);
    }

    public List<Barcode> recognize(int width, int height, byte[] data, RecognitionOptions options) {
        return ZxingBarcodeTask.decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
    }

    @Override
    public void close() {
    }
}
