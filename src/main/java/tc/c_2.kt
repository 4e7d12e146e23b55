package tc

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix

/** Encodes contents as a barcode bit matrix (zxing's Writer.encode with hints). */
interface c_2 {
    fun V(contents: String, format: BarcodeFormat?, width: Int, height: Int, hints: Map<EncodeHintType, *>?): BitMatrix
}
