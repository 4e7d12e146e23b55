package com.zalvanix.utils

import android.view.View
import android.widget.ImageView

object CommonFunctionsUtils {
    /** Opens [view] when it is hidden and closes it when shown, as its dropdown chevron is tapped. */
    @JvmStatic
    fun expand(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Turns [imageView] upside down, or back. */
    @JvmStatic
    fun flipImageVertically(imageView: ImageView) {
        imageView.scaleY = -imageView.scaleY
    }
}
