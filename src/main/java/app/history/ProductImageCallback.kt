/*
 * Picasso callback for a history row's product image: on success it rebuilds ivProduct's drawable
 * from the loaded bitmap, and on error it shows relevo_icon_circle. It reaches the ImageView
 * through the holder's cached lookup.
 */
package app.history

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.zalvanix.R
import b1.b_2
import b1.c_2
import b1.b
import b1.c
import com.squareup.picasso.Callback
import kotlin.math.max

class ProductImageCallback(
    private val holder: HistoryAdapter.HistoryViewHolder
) : Callback {

    // Replaces the loaded image with a circular version of it
    override fun onSuccess() {
        val bitmap = holder.findViewById<ImageView>(R.id.ivProduct)!!.drawable.let {
            (it as BitmapDrawable).bitmap
        }
        val drawable: c_2 = b_2(
            holder.itemView.context.resources,
            bitmap
        )
        drawable.b()
        // Passes half the larger side, e.g. 60f for a 120×80 bitmap.
        drawable.c(max(bitmap.width, bitmap.height) / 2f)
        holder.findViewById<ImageView>(R.id.ivProduct)!!.setImageDrawable(drawable)
    }

    override fun onError(e: Exception) {
        holder.findViewById<ImageView>(R.id.ivProduct)!!
            .setImageResource(R.mipmap.relevo_icon_circle)
    }
}
