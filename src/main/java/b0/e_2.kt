package b0

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Static helpers: a text colour from a resource, and a list's last index. */
object e_2 {
    @JvmStatic
    fun d(view: TextView, @ColorRes colorRes: Int) = view.setTextColor(ContextCompat.getColor(view.context, colorRes))

    @JvmStatic
    fun m(list: List<*>): Int = list.lastIndex
}
