package contactus

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalvanix.screens.feedback.contact.ContactUsFragment

/** Sends the message; once the ticket is sent the same button leaves the screen. */
class SendMessageClickListener(private val fragment: ContactUsFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val screenData = fragment.viewModel.liveValue
        if (screenData.isTicketSent) {
            fragment.findNavController().navigateUp()
        } else {
            fragment.viewModel.sendMessage(screenData.subject?.let { fragment.getString(it.titleRes) })
        }
    }
}
