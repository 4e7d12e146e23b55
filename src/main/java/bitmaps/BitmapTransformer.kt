package bitmaps

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

object BitmapTransformer {
    /** Wraps the bitmap as a resource that returns it to [pool] when recycled. */
    @JvmStatic
    fun transform(bitmap: Bitmap, pool: BitmapPool): Resource<*> = BitmapResource.obtain(bitmap, pool)!!
}
