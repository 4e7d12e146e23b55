/*
 * Holds the forgot-password screen's loading flag and asks the backend to send a reset link.
 */
package forgotpassword

import api.AuthApi
import com.zalvanix.data.network.ForgotPasswordRequestModel
import com.zalvanix.utils.lifecycle.LoadingIndicator
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import com.zalvanix.utils.lifecycle.launchLoadingSingular
import errors.handleError
import errors.handleErrorResponse
import kotlinx.coroutines.CoroutineDispatcher
import ui.base.LiveDataViewModel

data class ForgotPasswordData(
    override val isLoading: Boolean = false
) : LoadingIndicator<ForgotPasswordData> {
    /**
     * Returns a copy, so the state stays immutable and LiveData observers see a new value.
     */
    override fun withIsLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * Asks the server (POST forgotPassword) to mail a reset link; [sentLink] fires once it accepted
 * the request.
 */
class ForgotPasswordViewModel(
    private val authRepository: AuthApi,
    private val dispatcher: CoroutineDispatcher
) : LiveDataViewModel<ForgotPasswordData>(ForgotPasswordData()) {

    /**
     * A one-shot event, so the screen reacts to a sent link once and not again after
     * re-subscribing.
     */
    val sentLink = SingleLiveEvent<Unit>()

    fun sendEmail(email: String) = launchLoadingSingular(dispatcher) {
        authRepository.requestPasswordReset(ForgotPasswordRequestModel(email))
            .onSuccess { response ->
                if (response.isSuccessful) {
                    // postValue makes LiveData call setValue on the main thread. SingleLiveEvent's
                    // override arms delivery there, so this is safe from any dispatcher.
                    sentLink.postValue(Unit)
                } else {
                    // An unsuccessful HTTP response is reported through the error handler and does
                    // not fire sentLink.
                    handleErrorResponse(response, retryPolicy)
                }
            }.onFailure { handleError(retryPolicy, it) }
    }
}
