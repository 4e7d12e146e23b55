package extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import android.content.res.ColorStateList

/** Sets the text colour from the colour resource [res]. */
fun TextView.setTextColorRes(@ColorRes res: Int) = setTextColor(ContextCompat.getColor(context, res))

/** Sets the text font from the font resource [res]. */
fun TextView.setFont(@FontRes res: Int) {
    typeface = ResourcesCompat.getFont(context, res)
}

/** Sets [drawable] at the start of the text; null removes it. */
fun TextView.setDrawable(drawable: Drawable?) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

/** Tints the image with the colour resource [res]. */
fun ImageView.setTintRes(@ColorRes res: Int) =
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, res)))
