package j5

import com.google.zxing.common.BitArray
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Version
import com.google.zxing.qrcode.encoder.ByteMatrix
import java.lang.reflect.InvocationTargetException

/** Builds a QR matrix with zxing's own MatrixUtil, which zxing keeps package-private. */
object e_2 {
    private val buildMatrix by lazy {
        Class.forName("com.google.zxing.qrcode.encoder.MatrixUtil").getDeclaredMethod(
            "buildMatrix",
            BitArray::class.java,
            ErrorCorrectionLevel::class.java,
            Version::class.java,
            Int::class.javaPrimitiveType,
            ByteMatrix::class.java
        ).apply { isAccessible = true }
    }

    /** Lays function patterns, type and version info and the masked data bits into [matrix]. */
    @JvmStatic
    fun c(dataBits: BitArray, ecLevel: ErrorCorrectionLevel, version: Version, maskPattern: Int, matrix: ByteMatrix) {
        try {
            buildMatrix.invoke(null, dataBits, ecLevel, version, maskPattern, matrix)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
