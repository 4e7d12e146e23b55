/*
 * Picasso callback for a return row's image. On success it redraws the loaded bitmap with
 * anti-aliased rounded corners, and on error it shows a fixed circular icon.
 */
package com.zalvanix.screens.returnScreen

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.zalvanix.R
import com.squareup.picasso.Callback
import kotlinx.android.synthetic.main.return_row.*
import kotlin.math.max

class ProductImageCallback(
    private val holder: ReturnProductAdapter.ReturnProductViewHolder,
    private val context: Context
) : Callback {

    override fun onSuccess() {
        // Expects the image view to hold a BitmapDrawable once loading succeeds, or this cast
        // throws.
        val bitmap = (holder.ivProduct.drawable as BitmapDrawable).bitmap
        val imageDrawable = RoundedBitmapDrawableFactory.create(
            context.resources,
            bitmap
        )
        imageDrawable.apply {
            setAntiAlias(true)
            // The radius is half the larger side, so a 200 by 120 bitmap gets 100.0.
            cornerRadius = (max(bitmap.width, bitmap.height) / 2.0).toFloat()
        }
        holder.ivProduct.setImageDrawable(imageDrawable)
    }

    override fun onError(e: Exception) {
        holder.ivProduct.setImageResource(R.mipmap.relevo_icon_circle)
    }
}
