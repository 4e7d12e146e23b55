/*
 * A link span that fetches the survey URL on click and opens it in a browser.
 */
package contactus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.zalvanix.screens.feedback.contact.ContactUsFragment
import java.lang.ref.WeakReference

/** Opens the user's survey link, fetched from the backend, in the browser. */
class SurveyLinkSpan(
    private val fragment: ContactUsFragment,
    private val context: WeakReference<Context>,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The context is held weakly. If it is gone when the URL arrives, nothing is opened.
        fragment.viewModel.openSurveyLink { url ->
            context.get()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
