package contactus

import api.UserApi
import com.zalvanix.R
import com.zalvanix.screens.feedback.contact.ContactUsScreenData
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrentUser
import com.zalvanix.utils.lifecycle.launchLoading
import errors.handleError
import errors.handleErrorResponse
import kotlinx.coroutines.CoroutineDispatcher
import messages.showMessage
import ui.base.LiveDataViewModel

/**
 * Holds the contact form: the chosen subject, the typed message and whether the ticket was sent.
 */
class ContactUsViewModel(
    val userRepository: UserRepository,
    val optionsRepository: UserApi,
    val dispatcher: CoroutineDispatcher,
) : LiveDataViewModel<ContactUsScreenData>(ContactUsScreenData()) {

    /** Sends the message under [subject]; an empty subject or message is refused with a hint. */
    fun sendMessage(subject: String?) {
        val message = liveValue.description?.trim()
        if (subject == null) {
            messages.showMessage(R.string.label_select_a_subject)
            return
        }
        if (message.isNullOrEmpty()) {
            messages.showMessage(R.string.enter_message)
            return
        }
        val user = userRepository.getCurrentUser() ?: return
        launchLoading(dispatcher) {
            optionsRepository.contactUs(user.userId, subject, message)
                .onSuccess { response ->
                    if (response.isSuccessful) {
                        liveValue = liveValue.copy(isTicketSent = true)
                    } else {
                        response.handleErrorResponse(messages)
                    }
                }
                .onFailure { messages.handleError(it) }
        }
    }

    /** Fetches the survey link of the current user, keeps it in the state and hands it to [open]. */
    fun openSurveyLink(open: (String) -> Unit) {
        val user = userRepository.getCurrentUser() ?: return
        launchLoading(dispatcher) {
            optionsRepository.fetchSurveyLink(user.userId)
                .onSuccess {
                    liveValue = liveValue.copy(surveyLink = it.feedbackSurveyUrl)
                    open(it.feedbackSurveyUrl)
                }
                .onFailure { messages.handleError(it) }
        }
    }
}
