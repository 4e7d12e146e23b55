package navigation

import android.content.res.Resources
import androidx.annotation.StringRes

/** Messenger interface to show snack bars/toasts */
interface SnackBarMessenger {
    fun showMessage(message: MessageProvider)
    
    fun showError(message: MessageProvider)

    /** Shows [message] as a message. */
    fun send(message: MessageProvider) = showMessage(message)

    /** Shows [message]: an error message as an error, any other as a message. */
    fun show(message: messages.SnackBarMessage) =
        if (message is messages.SnackBarMessage.Error) showError(message) else showMessage(message)

    /** Shows a failed request (see errors.handleError). */
    fun report(error: Throwable) = errors.handleError(this, error)
    
    /** Provider of a message text */
    interface MessageProvider {
        
        // Resolved with the Resources at display time, so the text follows the current
        // configuration.
        fun resolve(resources: Resources): String
    }
    
    /** Message provider which will provide your label as a message */
    data class SimpleLabelProvider(val label: String): MessageProvider {
        
        override fun resolve(resources: Resources): String = this.label
    }
    
    /** Message provider which will provide a resource string as a message + arguments */
    data class StringResProvider(@StringRes val stringResId: Int, val args: List<Any>): MessageProvider {
        
        /**
         * Arguments are spread as format args; too few for the format string make getString throw.
         */
        override fun resolve(resources: Resources): String =
            resources.getString(stringResId, *args.toTypedArray())
    }
}
