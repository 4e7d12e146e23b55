package y0

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** ContextCompat under the short name the code uses. */
object a_2 {
    /** ContextCompat.getColor. */
    fun b(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    object c_2 {
        /** ContextCompat.getDrawable. */
        fun b(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    }
}
