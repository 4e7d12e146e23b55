package yc

import com.google.zxing.WriterException
import com.google.zxing.common.BitArray
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import com.google.zxing.qrcode.decoder.Version

/** QR encoder steps that zxing keeps package-private: size checks and the alphanumeric table. */
object c_2 {
    private const val ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:"

    /** Bits the header, the character count and the data take in [version]. */
    @JvmStatic
    fun a(mode: Mode, headerBits: BitArray, dataBits: BitArray, version: Version): Int =
        headerBits.size + mode.getCharacterCountBits(version) + dataBits.size

    /** The smallest version that holds [numInputBits] at [ecLevel]. */
    @JvmStatic
    fun b(numInputBits: Int, ecLevel: ErrorCorrectionLevel): Version {
        for (versionNum in 1..40) {
            val version = Version.getVersionForNumber(versionNum)
            if (d(numInputBits, version, ecLevel)) return version
        }
        throw WriterException("Data too big")
    }

    /** The alphanumeric-mode value of a character code, or -1 when it has none. */
    @JvmStatic
    fun c(code: Int): Int = if (code < 0x80) ALPHANUMERIC.indexOf(code.toChar()) else -1

    /** Whether [numInputBits] fit in the data codewords of [version] at [ecLevel]. */
    @JvmStatic
    fun d(numInputBits: Int, version: Version, ecLevel: ErrorCorrectionLevel): Boolean {
        val numDataBytes = version.totalCodewords - version.getECBlocksForLevel(ecLevel).totalECCodewords
        return numDataBytes >= (numInputBits + 7) / 8
    }
}
