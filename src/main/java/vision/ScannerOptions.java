package vision;

/** Barcode scanner options: the bit set of barcode formats to look for. */
public final class ScannerOptions {
    public int barcodeFormats;
}
