package sentlink

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalvanix.R

/** Tells the user that the password reset link is on its way. */
class SentLinkDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.label_forgot_your_password)
            .setMessage(R.string.label_reset_link_sent)
            .setPositiveButton(R.string.label_ok) { _, _ -> dismiss() }
            .create()
}
