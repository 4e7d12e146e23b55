/*
 * Holds the payments screen state as PaymentsScreenData and coordinates loading, saving and
 * deleting payment methods. Two observers set up at construction feed that state: registry payment
 * details fill sepa, payPal and creditCard, and the current user's record fills the names through
 * UserNameMapper. refreshPayments reloads details from the server, stores the client token and
 * posts the details to the shared registry, and the observer then carries them back into
 * liveValue. The action classes take this view model and reach its repositories and data source
 * directly.
 */
package payments

import androidx.lifecycle.LiveData
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.zalvanix.screens.selectPayment.PaymentsScreenData
import com.zalvanix.session.UserRepository
import com.zalvanix.session.getCurrentUser
import com.zalvanix.session.getSessionString
import com.zalvanix.utils.lifecycle.SingleLiveEvent
import com.zalvanix.utils.lifecycle.launchLoading
import api.UserApi
import app.registry.PaymentsHolderRegistry
import session.SessionHelper
import kotlinx.coroutines.CoroutineDispatcher
import ui.base.LiveDataViewModel

class PaymentsViewModel(val userRepository: UserRepository,
                        private val optionsRepository: UserApi,
                        val paymentsDataSource: PaymentsDataSource,
                        val paymentsHolderRegistry: PaymentsHolderRegistry,
                        val sessionHelper: SessionHelper,
                        val paymentsDispatcher: CoroutineDispatcher)
    : LiveDataViewModel<PaymentsScreenData>(PaymentsScreenData()) {

    val currentCurrency: LiveData<String?> = userRepository.currentCurrency
    /**
     * The event belongs to the registry, so drop-in results posted there reach this view model's
     * observers.
     */
    val dropInEvent: SingleLiveEvent<Pair<Boolean, DropInResult?>> =
        paymentsHolderRegistry.dropInEvent

    init {
        // A null details value clears all three payment fields.
        observeWeak(paymentsHolderRegistry.paymentDetails) { details ->
            this.liveValue = this.liveValue.copy(sepa = details?.sepa,
                payPal = details?.payPalAccount,
                creditCard = details?.creditCard)
        }
        // Names are observed only if a user is signed in when the view model is built; a later
        // sign-in does not start this observer.
        getCurrentUser(userRepository)?.let { user ->
            observeWeak(optionsRepository.observeUser(user.userId), UserNameMapper(this))
        }
    }

    fun configureDropIn(withVaultManager: Boolean, callback: (DropInRequest, String) -> Unit) {
        // Fall back to the tokenization key while no client token is stored
        val clientToken = getSessionString(userRepository,
            "CLIENT_TOKEN").ifEmpty { "BRAINTREE_TOKENIZATION_KEY_PLACEHOLDER" }
        // B and D are set as alternatives by withVaultManager; for example, false sets D and
        // leaves B at its default.
        val dropInRequest = DropInRequest().apply {
            A = true
            if (withVaultManager) {
                B = true
            } else {
                D = true
            }
            x = true
        }
        // The callback gets the request and token synchronously, and starting the drop-in is left
        // to it.
        callback(dropInRequest, clientToken)
    }

    /**
     * Runs in sequence, so details are fetched only after createPayments has completed.
     */
    suspend fun updateAndRefreshPayments() {
        updatePayments()
        refreshPayments()
    }

    suspend fun refreshPayments() {
        // With no user, or on a failed response or empty body, the stored token and details stay
        // unchanged.
        val userId = getCurrentUser(userRepository)?.userId ?: return

        val response = paymentsDataSource.getPaymentDetails(userId)
        if (response.isSuccessful) {
            val details = response.body() ?: return
            // After one successful refresh, configureDropIn reads this token instead of the
            // fallback.
            userRepository.save("CLIENT_TOKEN", details.clientToken)
            // postValue can be called from the paymentsDispatcher thread, and the init observer
            // then copies the values into liveValue.
            paymentsHolderRegistry.paymentDetails.postValue(details)
            logger.e("Refreshed Payments successfully")
        }
    }

    suspend fun updatePayments() {
        val userId = getCurrentUser(userRepository)?.userId ?: return

        // Only completion is awaited, and the status is not checked before the log line.
        paymentsDataSource.paymentsApi.createPayments(userId).await()
        logger.e("Updated Payments successfully")
    }

    /** Save button of the SEPA screen: validates the form and saves the mandate. */
    fun saveOrUpdateSepa() = launchLoading(paymentsDispatcher) { SaveSepaPaymentAction(this@PaymentsViewModel)() }

    /** "Yes" of the deletion dialog: deletes the SEPA mandate, then closes the dialog. */
    fun confirmPaymentDeletion() = launchLoading(paymentsDispatcher) {
        DeleteSepaPaymentAction(this@PaymentsViewModel)()
        // Runs after the delete action returns, whatever its outcome.
        subscriptions.popBackStack()
    }

}
