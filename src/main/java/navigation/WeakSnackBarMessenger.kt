/*
 * Shows both messages and errors as long toasts, resolving their text through the anchor view's
 * resources. The view is held weakly, so once it is gone each call does nothing. Errors are passed
 * to the logger first, and an exception while showing the error toast is caught and logged instead
 * of being thrown; plain messages have no such guard.
 */
package navigation

import android.view.View
import android.widget.Toast
import androidx.activity.l_2
import java.lang.ref.WeakReference

internal data class WeakSnackBarMessenger(private val anchorView: WeakReference<View>) : SnackBarMessenger {
    
    constructor(anchorView: View) : this(WeakReference(anchorView))
    
    private val logger = l_2.e(WeakSnackBarMessenger::class.java)
    
    override fun showMessage(message: SnackBarMessenger.MessageProvider) {
        anchorView.get()?.let {
            val resolvedMessage = message.resolve(it.context.resources)
            Toast.makeText(it.context, resolvedMessage, Toast.LENGTH_LONG).show()
        }
    }
    
    override fun showError(message: SnackBarMessenger.MessageProvider) {
        val view = anchorView.get() ?: return
        val resolvedMessage = message.resolve(view.resources)
        logger.b("Trying to show error: $resolvedMessage")
        try {
            Toast.makeText(view.context, resolvedMessage, Toast.LENGTH_LONG).show()
        } catch (error: Exception) {
            logger.b("Caught exception when trying to show toast with message = $resolvedMessage, error = ${error.localizedMessage}")
        }
    }
}
