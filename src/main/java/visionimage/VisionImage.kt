package visionimage

import android.graphics.Bitmap

/** A bitmap to scan, turned by [rotation] degrees. */
class VisionImage(val bitmap: Bitmap, val rotation: Int) {
    val imageWidth: Int get() = bitmap.width
    val imageHeight: Int get() = bitmap.height
}
