package b1

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

/** RoundedBitmapDrawable under the short names the code uses. */
typealias c_2 = RoundedBitmapDrawable

/** RoundedBitmapDrawableFactory.create. */
fun b_2(res: Resources, bitmap: Bitmap): c_2 = RoundedBitmapDrawableFactory.create(res, bitmap)

/** Draws the bitmap as a circle (setCircular(true)). */
fun c_2.b() {
    isCircular = true
}

/** setCornerRadius. */
fun c_2.c(cornerRadius: Float) {
    this.cornerRadius = cornerRadius
}
