package messages

import android.content.res.Resources
import navigation.SnackBarMessenger

/** A text for SnackBarMessenger.show: [Text] is shown as a message, [Error] as an error. */
sealed class SnackBarMessage(val text: String?) : SnackBarMessenger.MessageProvider {
    override fun resolve(resources: Resources): String = text.toString()

    class Text(text: String?) : SnackBarMessage(text)
    class Error(text: String?) : SnackBarMessage(text)
}
