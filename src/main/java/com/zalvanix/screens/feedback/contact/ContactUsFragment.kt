/*
 * Shows a contact form with a subject picker, a message field and a send button, and a thank-you
 * panel once a ticket is sent. onViewCreated builds a ContactUsViewModel kept in this fragment's
 * own store and observes its liveData, redrawing the progress bar, send button, both panels,
 * letter count and subject from each ContactUsScreenData. Input is handed to listener objects that
 * receive this fragment: SelectSubjectClickListener, SendMessageClickListener and
 * MessageTextWatcher, plus a SurveyLinkSpan over the survey text. popToStart clears the view
 * model's subscriptions.
 */
package com.zalvanix.screens.feedback.contact

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalvanix.R
import com.zalvanix.utils.lifecycle.ViewModelFactory
import com.zalvanix.utils.setSafeOnClickListener
import contactus.ContactUsViewModel
import contactus.MessageTextWatcher
import contactus.SelectSubjectClickListener
import contactus.SendMessageClickListener
import contactus.SurveyLinkSpan
import java.lang.ref.WeakReference
import javax.inject.Inject
import navigation.NavHelper
import ui.base.BaseFragment
import app.util.AppUtils as ViewModelUtils

class ContactUsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ContactUsViewModel>

    lateinit var viewModel: ContactUsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_contact_us, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = viewModelFactory
        val navigator = NavHelper.from(this)
        val fragmentView = this.view
        // Passing this fragment as the store owner keeps the view model out of any
        // navigation-graph store, so it is not shared with other destinations.
        viewModel = ViewModelUtils.createCalendarViewModel(
            ViewModelProvider(this, factory),
            ContactUsViewModel::class.java,
            navigator,
            fragmentView,
            analyticsInstance
        )

        // The views below are redrawn from the whole screenData on each emission, not from
        // individual changes.
        observeWithViewLifecycle(viewModel.liveData) { screenData ->

            requireView().findViewById<ProgressBar>(R.id.progressBar)?.let {
                it.visibility = if (screenData.isLoading) View.VISIBLE else View.GONE
            }

            requireView().findViewById<Button>(R.id.tvSendMessage)?.let {
                // Disabled while isLoading is true, so taps on it are ignored during that time.
                it.isEnabled = !screenData.isLoading
            }

            // After sending, the same button shows R.string.back instead of R.string.send_message,
            // and its clicks still go to SendMessageClickListener.
            val stringRes: Int = if (screenData.isTicketSent) R.string.back else R.string.send_message

            requireView().findViewById<Button>(R.id.tvSendMessage)?.let {
                it.text = getString(stringRes)
            }


            requireView().findViewById<LinearLayout>(R.id.llSendMessage)?.let {
                it.visibility = if (!screenData.isTicketSent) View.VISIBLE else View.GONE
            }

            requireView().findViewById<LinearLayout>(R.id.llThanksMessage)?.let {
                it.visibility = if (screenData.isTicketSent) View.VISIBLE else View.GONE
            }

            requireView().findViewById<TextView>(R.id.messageLettersCount)?.let {
                // A null description counts as 0 letters; a description of "Hi" gives 2.
                it.text = getString(R.string.message_letters_count, screenData.description?.length ?: 0)
            }

            requireView().findViewById<TextView>(R.id.tvSubject)?.let {
                // With no subject chosen the text is set to null, which a TextView shows as empty.
                it.text = screenData.subject?.let { selectableTitle ->
                    requireContext().getString(selectableTitle.titleRes)
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.flSelectSubject)?.let {
            it.setSafeOnClickListener(SelectSubjectClickListener(this))
        }

        requireView().findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {
            findNavController().navigateUp()
        }

        requireView().findViewById<Button>(R.id.tvSendMessage)?.let {
            it.setSafeOnClickListener(SendMessageClickListener(this))
        }

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A negative top margin of statusBarHeight pulls the root up under the status bar; a
        // height of 63 px gives a top margin of -63.
        params.setMargins(0,-statusBarHeight,0,0)
        requireView().findViewById<ConstraintLayout>(R.id.flParent)?.layoutParams = params

        // A WeakReference does not keep the context alive once nothing else holds it.
        val ctx = WeakReference(requireContext())

        val surveyLink = SurveyLinkSpan(this, ctx)
        val s = SpannableString(requireView().findViewById<TextView>(R.id.surveyLink).text)
        // The span covers the whole text, from 0 to its length, with no flags.
        s.setSpan(surveyLink, 0, s.length, 0)
        requireView().findViewById<TextView>(R.id.surveyLink).text = s
        // LinkMovementMethod is what passes taps on the text to clickable spans.
        requireView().findViewById<TextView>(R.id.surveyLink).movementMethod = LinkMovementMethod.getInstance()

        requireView().findViewById<EditText>(R.id.etMessage)?.addTextChangedListener(MessageTextWatcher(this))
    }

    /**
     * Only the view model's subscriptions are cleared; the views stay as they are.
     */
    override fun popToStart() {
        viewModel.clearSubscriptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
