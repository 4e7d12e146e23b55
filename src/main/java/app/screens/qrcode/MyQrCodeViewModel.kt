/*
 * Holds the QR code bitmap that GenerateQrCodeJob posts, as a single live event for the screen.
 */
package app.screens.qrcode

import android.graphics.Bitmap
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import ui.base.BaseViewModel

class MyQrCodeViewModel(val dispatcher: CoroutineDispatcher): BaseViewModel() {

        val qrCodeBitmap = SingleLiveEvent<Bitmap>()
}
