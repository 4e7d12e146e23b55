package scanning

/** Which barcode scanner is in use: the one bundled with the app (barcode-scanning). */
object ScannerVariant {
    fun isBundled() = true
}
