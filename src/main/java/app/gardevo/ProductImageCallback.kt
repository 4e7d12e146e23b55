/*
 * Serves as Picasso's completion callback for one ActiveViewHolder and reaches the product image
 * through the holder's cached findView, both to read the loaded bitmap and to set the replacement
 * drawable.
 */
package app.gardevo

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.zalvanix.R
import com.squareup.picasso.Callback
import b1.b
import b1.c

/**
 * Rounds the loaded product image, or shows the default icon when loading fails.
 */
class ProductImageCallback(private val holder: ProductAdapter.ActiveViewHolder, private val context: Context) : Callback {
    override fun onSuccess() {

        val ivProduct = holder.findView(R.id.ivProduct) as ImageView
        // Reads the bitmap Picasso just set on the view; the cast expects a BitmapDrawable there.
        val bitmap = (ivProduct.drawable as BitmapDrawable).bitmap
        val resources = context.resources
        val roundedBitmapDrawable: b1.c_2 = b1.b_2(resources, bitmap)

        roundedBitmapDrawable.b()
        // The value passed is half the bitmap's larger side, for example 100f for a 200×100
        // bitmap.
        roundedBitmapDrawable.c(Math.max(bitmap.width, bitmap.height) / 2.0f)
        val ivProductTwo = holder.findView(R.id.ivProduct) as ImageView
        ivProductTwo.setImageDrawable(roundedBitmapDrawable)
    }

    override fun onError(e: Exception) {
        val ivProduct = holder.findView(R.id.ivProduct) as ImageView
        // A failed load shows the relevo_icon_circle mipmap instead.
        ivProduct.setImageResource(R.mipmap.relevo_icon_circle)
    }
}
