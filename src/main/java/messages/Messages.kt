package messages

import androidx.annotation.StringRes
import navigation.SnackBarMessenger

/** Shows the string [res] as a message. */
fun SnackBarMessenger.showMessage(@StringRes res: Int) =
    showMessage(SnackBarMessenger.StringResProvider(res, emptyList()))

/** The same, with the messenger passed first. */
@JvmName("showMessageWith")
fun showMessage(messenger: SnackBarMessenger, @StringRes res: Int) = messenger.showMessage(res)
