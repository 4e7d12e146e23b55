/*
 * A Glide target that shows a loaded bitmap as the TextView's drawable with grid1 padding, and
 * removes the drawable when the load is cleared. loadIcon creates one for each load.
 */
package app.category

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalvanix.R
import extensions.setDrawable as setIconDrawable

class PartnerLogoTarget(val view: TextView) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Padding is only set once a bitmap arrives, so a failed or empty load leaves the padding
        // unchanged.
        view.compoundDrawablePadding = view.resources.getDimensionPixelSize(R.dimen.grid1)
        view.setIconDrawable(BitmapDrawable(view.resources, resource))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        view.setIconDrawable(null)
    }
}
