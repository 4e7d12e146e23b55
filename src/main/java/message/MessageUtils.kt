package message

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object MessageUtils {
    /** Shows the string [res] as a short toast. */
    @JvmStatic
    fun showMessage(context: Context, @StringRes res: Int) =
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
}
