/*
 * Encodes text as a 400 by 400 QR code, paints it pixel by pixel in the two given colours and
 * posts the bitmap to MyQrCodeViewModel.
 */
package app.screens.qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.zxing.qrcode.QRCodeWriter
import errors.handleError

class GenerateQrCodeJob(
        private val content: String?,
        private val foregroundColor: Int,
        private val backgroundColor: Int,
        private val viewModel: MyQrCodeViewModel
) {
    suspend fun run() {
        // Null content ends the job with nothing posted.
        content ?: return
        try {
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400, null)
            val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565)
            // The loop bounds repeat the 400 passed to encode. Changing only one of them leaves
            // pixels unset or writes past the bitmap.
            for (x in 0 until 400) {
                for (y in 0 until 400) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) foregroundColor else backgroundColor)
                }
            }
            withContext(Dispatchers.Main) {
                viewModel.qrCodeBitmap.postValue(bitmap)
            }
        } catch (e: WriterException) {
            // Only encoding errors are caught; they are reported to the retry policy and the
            // logger, and no bitmap is posted.
            handleError(viewModel.retryPolicy, e)
            viewModel.logger.error("QR code generation error {}", e)
        }
    }
}
